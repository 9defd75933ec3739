/*
 * Static hooks that an Activity calls from its own lifecycle methods. onCreate finds the layout
 * through layoutOf and sets it. onSetContentView then runs inject with the window's decor view as
 * root. inject walks the activity's class chain and fills annotated fields with views, animations
 * or strings. It then gives each annotated method one click listener and attaches that listener to
 * the views whose ids the annotation lists. The other hooks only write a debug log line.
 */
package com.raltazo.annotation.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.raltazo.annotation.AnimationInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.OnClick;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.StringInject;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Activity 生命周期钩子：onCreate 按 @ContentLayout 设置布局，setContentView 之后按注解注入
 * 控件、资源与点击事件。
 */
public final class ActivityLifecycle {

    private ActivityLifecycle() {
    }

    public static void onCreate(Activity activity) {
        LogUtil.d(activity.getClass().getSimpleName(), "onCreate");
        int layout = layoutOf(activity.getClass());
        if (layout != 0) {
            activity.setContentView(layout);
        }
    }

    public static void onStart(Activity activity) {
        LogUtil.d(activity.getClass().getSimpleName(), "onStart");
    }

    public static void onNewIntent(Activity activity) {
        LogUtil.d(activity.getClass().getSimpleName(), "onNewIntent");
    }

    public static void onDestroy(Activity activity) {
        LogUtil.d(activity.getClass().getSimpleName(), "onDestroy");
    }

    /**
     * The decor view is the root so views anywhere in the window are found. This must run after
     * the content view is set, or findViewById finds nothing.
     */
    public static void onSetContentView(Activity activity) {
        inject(activity, activity, activity.getWindow().getDecorView());
    }

    /**
     * 类或其父类上 @ContentLayout 的布局 id，没有则为 0。
     */
    public static int layoutOf(Class<?> cls) {
        // Walks from the class up to, but not including, Object. The nearest annotated class wins,
        // so a subclass's @ContentLayout overrides its parent's.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            ContentLayout cl = c.getAnnotation(ContentLayout.class);
            if (cl != null) {
                // The precedence is value, then layout, then layoutId: with value 0 and layout
                // set, layout is used. If all three are 0 the method returns 0 here and does not
                // look further up the chain.
                return cl.value() != 0 ? cl.value() : cl.layout() != 0 ? cl.layout() : cl.layoutId();
            }
        }
        return 0;
    }

    /**
     * 把 target 类层级中带注解的字段与方法绑定到 root 下的 View。找不到的 View 留为 null。
     */
    public static void inject(final Object target, Context context, View root) {
        // Stops at the first class whose name starts with "android" (this also matches androidx
        // classes), so framework fields are not scanned. Subclass members are handled before
        // superclass members.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                try {
                    ViewInject vi = field.getAnnotation(ViewInject.class);
                    AnimationInject ai = field.getAnnotation(AnimationInject.class);
                    StringInject si = field.getAnnotation(StringInject.class);
                    if (vi == null && ai == null && si == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    // For a static field the owner is null, as Field.set requires.
                    Object owner = Modifier.isStatic(field.getModifiers()) ? null : target;
                    // Only one annotation is applied per field, and @ViewInject comes first. With
                    // a null root, a @ViewInject field falls through to the animation or string
                    // branch if it has one of those too; otherwise it stays untouched.
                    if (vi != null && root != null) {
                        // A non-zero value is used; otherwise the id attribute is used.
                        field.set(owner, root.findViewById(vi.value() != 0 ? vi.value() : vi.id()));
                    } else if (ai != null) {
                        field.set(owner, AnimationUtils.loadAnimation(context, ai.value()));
                    } else if (si != null) {
                        field.set(owner, context.getString(si.value()));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            // With no root there are no views to bind, so the method scan for this class is
            // skipped.
            if (root == null) {
                continue;
            }
            for (final Method method : c.getDeclaredMethods()) {
                int[] ids = null;
                OnClickInject oci = method.getAnnotation(OnClickInject.class);
                OnClick oc = method.getAnnotation(OnClick.class);
                // When both annotations are present, @OnClickInject takes precedence over
                // @OnClick.
                if (oci != null) {
                    ids = oci.value();
                } else if (oc != null) {
                    ids = oc.value();
                }
                if (ids == null) {
                    continue;
                }
                method.setAccessible(true);
                // One listener per method, shared by every id that method lists.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A method with no parameters is called without the view. Any other
                            // method gets the clicked view as its single argument, so a method
                            // with other parameter types fails with IllegalArgumentException when
                            // clicked.
                            if (method.getParameterTypes().length == 0) {
                                method.invoke(target);
                            } else {
                                method.invoke(target, v);
                            }
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            // The handler's own RuntimeException is rethrown unchanged. Checked
                            // exceptions and errors are wrapped in IllegalStateException.
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            throw new IllegalStateException(cause);
                        }
                    }
                };
                for (int id : ids) {
                    // Ids that are not found under the root are skipped silently.
                    View view = root.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(listener);
                    }
                }
            }
        }
    }
}
