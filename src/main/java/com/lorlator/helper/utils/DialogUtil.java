/*
 * Shows the app's dialogs and custom toasts. loadingDialog creates one shared loading dialog
 * lazily, and cancleLoading drops it. The agreement dialog and tipDialog open each other:
 * declining the agreement opens tipDialog, whose cancel reopens the agreement and whose exit
 * finishes the activity, while accepting stores a flag and asks the splash screen for permissions.
 * The sign-out and log-out prompts reuse the warn_dialog layout, where tv_confirm serves as cancel
 * and tv_fail as the confirming action.
 */
package com.lorlator.helper.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlator.helper.R;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.presenter.SignOutPresenter;
import com.lorlator.helper.ui.activity.SplashActivity;
import com.lorlator.helper.ui.activity.UserAgreementActivity;
import com.lorlator.helper.utils.ad.ScreenUtil;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

public class DialogUtil {
  /**
   * The one shared loading dialog. It is null when no loading dialog is held. The screen that
   * owns it cancels it when destroyed (BaseActivity.onDestroy).
   */
  public static Dialog dialog;

  /**
   * loadingshow
   *
   * @param context
   */
  public static void loadingDialog(Context context) {
    // The dialog is built only when none is held; later calls reuse it and show it only if it is
    // hidden.
    if (dialog == null) {
      dialog = new Dialog(context);
      View view = LayoutInflater.from(context).inflate(R.layout.loading_layout, null);
      dialog.setContentView(view);
      ProgressBar pb = view.findViewById(R.id.pb);
      Circle circle = new Circle();
      pb.setIndeterminateDrawable(circle);
      // Back presses can't dismiss it, so it stays until cancleLoading closes it.
      dialog.setCancelable(false);
      // The cast requires an Activity context; any other Context throws ClassCastException.
      dialog.setOwnerActivity((Activity) context);
    }
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  /**
   * cancleloading
   */
  public static void cancleLoading() {
    // The reference is cleared only when the dialog was showing; a held but hidden dialog is kept
    // and reused by the next loadingDialog.
    if (dialog != null) {
      if (dialog.isShowing()) {
        dialog.dismiss();
        dialog = null;
      }
    }
  }

  public static void agreementDialog(final Context context) {
    // This local dialog shadows the static field, so it is separate from the shared loading
    // dialog.
    final Dialog dialog = new Dialog(context);
    dialog.setContentView(R.layout.agreement_dialog);
    dialog.setCancelable(false);
    TextView content = dialog.findViewById(R.id.tv_content_003);
    String what = context.getString(R.string.agree_title_01);
    String what1 = context.getString(R.string.yinshi_title);
    // The first link covers the last six characters of the first string: for a 20-character string
    // that is indices 14 to 20. A string shorter than six characters makes setSpan throw.
    SpannableString spannableString = new SpannableString(what);
    SpannableString spannableString2 = new SpannableString(what1);
    //33代表此行为(SPAN_EXCLUSIVE_EXCLUSIVE-在Span前后输入的字符不会应用Span效果)
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        UserAgreementActivity.actionStart(context, context.getString(R.string.yinshi_agree), context.getString(R.string.yinsi_agree_url));
      }
    }, what.length() - 6, what.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The second link covers indices 1 to 7, so this string needs at least seven characters.
    spannableString2.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        UserAgreementActivity.actionStart(context, context.getString(R.string.yonghu_agree), context.getString(R.string.yonghu_agree_url));
      }
    }, 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Both strings end up in one TextView, and LinkMovementMethod is what makes the clickable
    // spans respond to taps.
    content.setText(spannableString);
    content.append(spannableString2);
    content.setMovementMethod(LinkMovementMethod.getInstance());
    // Declining closes this dialog and opens the exit prompt.
    dialog.findViewById(R.id.tv_fail).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        DialogUtil.tipDialog(context);
      }
    });
    dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // Stores "first" in the "data" file before asking for permissions. The context must be a
        // SplashActivity, or the cast throws.
        SharepreferenceUtils.putInfo1(context, "first", "1");
        //权限
        SplashActivity splash = (SplashActivity) context;
        splash.checkAndRequestPermission();

      }
    });
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    ScreenUtil screenUtil = new ScreenUtil(context);
    // Width is the screen width minus 40dp, leaving the dialog narrower than the screen.
    params.width = screenUtil.getScreenSize("width") - DensityUtil.dp2px(context, 40);

    window.setAttributes(params);
    dialog.show();

  }

  //协议弹窗-退出
  public static void tipDialog(final Context context) {

    // Reuses warn_dialog, relabelling tv_confirm as cancel and tv_fail as the exit button, so the
    // variable names are swapped relative to the ids.
    final Dialog dialog = new Dialog(context, R.style.mydialog);
    View view = LayoutInflater.from(context).inflate(R.layout.warn_dialog, null);
    TextView content = view.findViewById(R.id.tv_content_003);
    TextView cancel = view.findViewById(R.id.tv_confirm);
    TextView confirm = view.findViewById(R.id.tv_fail);
    confirm.setText("确定退出");
    dialog.setCancelable(false);
    cancel.setText("取消");
    cancel.setGravity(Gravity.CENTER);
    content.setText("取消后将不能使用app,\n确定退出?");
    content.setGravity(Gravity.CENTER);

    dialog.setContentView(view);
    view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // Cancel returns to the agreement dialog, so the user moves between the two until choosing
        // to agree or exit.
        DialogUtil.agreementDialog(context);
      }
    });
    view.findViewById(R.id.tv_fail).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();

        // Requires an Activity context; exiting finishes that activity.
        Activity activity = (Activity) context;
        activity.finish();

      }
    });
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    dialog.show();
  }

  /**
   * type is passed straight to setDuration, so it takes the Toast duration constants.
   */
  public static void showTipDialog(Context context, String showStr, int type) {
    Toast toast = new Toast(context);
    LayoutInflater inflate = LayoutInflater.from(context);
    View v = inflate.inflate(R.layout.around_user_pop, null);
    TextView tv = v.findViewById(R.id.txtContent);
    tv.setText(showStr);
    tv.setGravity(Gravity.CENTER);
    toast.setView(v);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(type);
    toast.show();
  }

  /**
   * Behaves like the three-argument version with Toast.LENGTH_SHORT.
   */
  public static void showTipDialog(Context context, String showStr) {
    Toast toast = new Toast(context);
    LayoutInflater inflate = LayoutInflater.from(context);
    View v = inflate.inflate(R.layout.around_user_pop, null);
    TextView tv = v.findViewById(R.id.txtContent);
    tv.setText(showStr);
    tv.setGravity(Gravity.CENTER);
    toast.setView(v);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.show();
  }

  public static void outSignTipDialog(final Context context, final SignOutPresenter mPresenter) {

    final Dialog dialog = new Dialog(context, R.style.mydialog);
    View view = LayoutInflater.from(context).inflate(R.layout.warn_dialog, null);
    TextView content = view.findViewById(R.id.tv_content_003);
    TextView cancel = view.findViewById(R.id.tv_confirm);
    TextView confirm = view.findViewById(R.id.tv_fail);
    confirm.setText("确定注销");
    dialog.setCancelable(false);
    cancel.setText("取消");
    cancel.setGravity(Gravity.CENTER);
    content.setText("是否确定注销?");
    content.setGravity(Gravity.CENTER);

    dialog.setContentView(view);
    // Confirm sends the stored userId in a JSON body to the presenter's outSign. The id is -1,
    // getInt's default, if none was saved.
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        JsonObject jb = new JsonObject();
        jb.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
        mPresenter.outSign(jb);
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    dialog.show();
  }

  public static void outLoginDialog(final Context context) {

    final Dialog dialog = new Dialog(context, R.style.mydialog);
    View view = LayoutInflater.from(context).inflate(R.layout.warn_dialog, null);
    TextView content = view.findViewById(R.id.tv_content_003);
    TextView cancel = view.findViewById(R.id.tv_confirm);
    TextView confirm = view.findViewById(R.id.tv_fail);
    confirm.setText("确定退出");
    dialog.setCancelable(false);
    cancel.setText("取消");
    cancel.setGravity(Gravity.CENTER);
    content.setText("确认退出登录吗？");
    content.setGravity(Gravity.CENTER);
    dialog.setContentView(view);
    view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    view.findViewById(R.id.tv_fail).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // Wipes the whole "string" preferences file, not only the login keys. It then posts
        // MessageEvent(1), the same event saveLoginData posts after a login.
        SharepreferenceUtils.clearKey(context);
        EventBus.getDefault().post(new MessageEvent(1));
      }
    });
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    dialog.show();

  }
}
