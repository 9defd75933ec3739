// Stand-in for ChipsLayoutManager's IChildGravityResolver: the horizontal gravity of each item in its row.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
