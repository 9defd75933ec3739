/*
 * Defines an adapter base whose items are menu entries exposing an id, display text and an int
 * icon, plus a plain value-holder implementation of that item contract; subclasses supply item
 * layouts through the SimpleViewHolderAdapter hooks.
 */
package com.raltevia.common.adapter;

import android.content.Context;

public abstract class MenuWithResAdapter extends SimpleViewHolderAdapter<MenuWithResAdapter.IMenuItem> {

    /**
     * =================================================================
     * 自带图标的Menu Item.
     * =================================================================
     * <p/>
     * For menu item with icon.
     */
    public interface IMenuItem {
        public int getId();
        public CharSequence getItemText();
        public int getItemIcon();
    }

    public MenuWithResAdapter(Context context) {
        super(context);
    }

    public static class SimpleMenuItem implements IMenuItem {

        int id;
        CharSequence text;
        int icon;

        /**
         * Private, so items are built only through createItem; the argument order is id, icon,
         * then text.
         */
        private SimpleMenuItem(int id, int icon, CharSequence text) {
            this.id = id;
            this.icon = icon;
            this.text = text;
        }

        /**
         * Returns the interface type, so callers depend on IMenuItem rather than this class.
         */
        public static IMenuItem createItem(int id, int icon, CharSequence text) {
            return new SimpleMenuItem(id, icon, text);
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public int getItemIcon() {
            return icon;
        }

        @Override
        public CharSequence getItemText() {
            return text;
        }

    }
}
