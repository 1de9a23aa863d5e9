/*
 * Butter Knife binding for InventionPatentView, layered on the base input view's binding. It finds
 * every annotated view in source, failing on a missing id or wrong type, and attaches one
 * debouncing click listener to each of the four clickable views. All four forward to the same
 * onViewClicked, which switches on the id. unbind nulls the fields, detaches the listeners and
 * then defers to the base binding.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class InventionPatentView_ViewBinding extends BaseInputView_ViewBinding {
  private InventionPatentView target;

  /**
   * The four click targets are kept separately so that unbind can remove their listeners after the
   * typed fields are nulled.
   */
  private View addNewClick;
  private View deleteClick;
  private View inventorChooseClick;
  private View timeChooseClick;

  public InventionPatentView_ViewBinding(final InventionPatentView target, View source) {
    // The base binding runs first and binds the inherited fields.
    super(target, source);

    this.target = target;

    View view;
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast; the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.inventionPatentView_add_new, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, R.id.inventionPatentView_add_new, "field 'addNew'", LinearLayout.class);
    addNewClick = view;
    // Repeated clicks that arrive before the listener re-enables itself are dropped, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventionPatentView_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.inventionPatentView_delete, "field 'delete'", TextView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields with no click handler use the single-step typed lookup.
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.inventionPatentView_title_input, "field 'titleInput'", EditText.class);
    target.noInput = Utils.findRequiredViewAsType(source, R.id.inventionPatentView_no_input, "field 'noInput'", EditText.class);
    target.inventor = Utils.findRequiredViewAsType(source, R.id.inventionPatentView_inventor_choose, "field 'inventor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_inventionPatentView_inventor, "field 'inventorChoose' and method 'onViewClicked'");
    target.inventorChoose = Utils.castView(view, R.id.ll_inventionPatentView_inventor, "field 'inventorChoose'", RelativeLayout.class);
    inventorChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.inventionPatentView_time_choose, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_inventionPatentView_time, "field 'timeChoose' and method 'onViewClicked'");
    target.timeChoose = Utils.castView(view, R.id.ll_inventionPatentView_time, "field 'timeChoose'", RelativeLayout.class);
    timeChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_inventionPatentView_index, "field 'llIndex'", LinearLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.inventionPatentView_prompt, "field 'prompt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.inventionPatentView_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    InventionPatentView target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNew = null;
    target.delete = null;
    target.titleInput = null;
    target.noInput = null;
    target.inventor = null;
    target.inventorChoose = null;
    target.time = null;
    target.timeChoose = null;
    target.llIndex = null;
    target.prompt = null;
    target.title = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the target.
    addNewClick.setOnClickListener(null);
    addNewClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    inventorChooseClick.setOnClickListener(null);
    inventorChooseClick = null;
    timeChooseClick.setOnClickListener(null);
    timeChooseClick = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
