/*
 * Binds the 'all' view of EmpterPerfectCourseActivity after PerfectCourseActivity_ViewBinding has
 * bound the parent's views, and releases it in the reverse order.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class EmpterPerfectCourseActivity_ViewBinding extends PerfectCourseActivity_ViewBinding {
  private EmpterPerfectCourseActivity target;

  public EmpterPerfectCourseActivity_ViewBinding(EmpterPerfectCourseActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public EmpterPerfectCourseActivity_ViewBinding(EmpterPerfectCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.all = Utils.findRequiredView(source, R.id.perfect_course_activity_all, "field 'all'");
  }

  @Override
  public void unbind() {
    EmpterPerfectCourseActivity target = this.target;
    // Unbind can run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is nulled before super.unbind clears the parent fields.
    target.all = null;

    super.unbind();
  }
}
