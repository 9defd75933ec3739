/*
 * Adds the binding for the extra 'all' view of EmpterOutPerfectCourseActivity on top of what
 * PerfectOutClassActivity_ViewBinding binds, and clears that field again on unbind before the
 * parent releases its own views.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.PerfectOutClassActivity_ViewBinding;

public class EmpterOutPerfectCourseActivity_ViewBinding extends PerfectOutClassActivity_ViewBinding {
  private EmpterOutPerfectCourseActivity target;

  public EmpterOutPerfectCourseActivity_ViewBinding(EmpterOutPerfectCourseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmpterOutPerfectCourseActivity_ViewBinding(EmpterOutPerfectCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing, and the quoted text names the field in that
    // error.
    target.all = Utils.findRequiredView(source, R.id.perfect_course_activity_all, "field 'all'");
  }

  @Override
  public void unbind() {
    EmpterOutPerfectCourseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;

    super.unbind();
  }
}
