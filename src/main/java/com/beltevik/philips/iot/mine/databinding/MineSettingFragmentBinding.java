/*
 * Binds the mine_setting_fragment layout: a LinearLayout root with eleven MenuItemView children
 * and one text view with id tv_service_des. inflate builds the tree and passes the root to bind.
 * bind looks up all twelve children in a fixed order, and the first that cannot be found ends the
 * lookup with an exception naming it. Only when all twelve are found does it call the private
 * constructor, so every public field of an instance is non-null.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineSettingFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the exact view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order matches lookup order in bind, starting with mivAppNum and ending with
   * tvServiceDes.
   */
  @NonNull
  public final MenuItemView mivAppNum;

  @NonNull
  public final MenuItemView mivSettingAbout;

  @NonNull
  public final MenuItemView mivSettingAgreement;

  @NonNull
  public final MenuItemView mivSettingLanguage;

  @NonNull
  public final MenuItemView mivSettingLogout;

  @NonNull
  public final MenuItemView mivSettingPrivacy;

  @NonNull
  public final MenuItemView mivSettingSwitchDecode;

  @NonNull
  public final MenuItemView mivSettingSwitchFloatVideo;

  @NonNull
  public final MenuItemView mivSettingSwitchNotice;

  @NonNull
  public final MenuItemView mivSettingSwitchServiceOpen;

  @NonNull
  public final MenuItemView mivSettingVersion;

  /**
   * The only child bound as a text view rather than a MenuItemView; it is looked up last, twelfth
   * of twelve.
   */
  @NonNull
  public final PhilipsTextView tvServiceDes;

  /**
   * Private so that only bind, after checking all twelve lookups, can create an instance.
   */
  private MineSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView mivAppNum, @NonNull MenuItemView mivSettingAbout,
      @NonNull MenuItemView mivSettingAgreement, @NonNull MenuItemView mivSettingLanguage,
      @NonNull MenuItemView mivSettingLogout, @NonNull MenuItemView mivSettingPrivacy,
      @NonNull MenuItemView mivSettingSwitchDecode,
      @NonNull MenuItemView mivSettingSwitchFloatVideo,
      @NonNull MenuItemView mivSettingSwitchNotice,
      @NonNull MenuItemView mivSettingSwitchServiceOpen, @NonNull MenuItemView mivSettingVersion,
      @NonNull PhilipsTextView tvServiceDes) {
    this.rootView = rootView;
    this.mivAppNum = mivAppNum;
    this.mivSettingAbout = mivSettingAbout;
    this.mivSettingAgreement = mivSettingAgreement;
    this.mivSettingLanguage = mivSettingLanguage;
    this.mivSettingLogout = mivSettingLogout;
    this.mivSettingPrivacy = mivSettingPrivacy;
    this.mivSettingSwitchDecode = mivSettingSwitchDecode;
    this.mivSettingSwitchFloatVideo = mivSettingSwitchFloatVideo;
    this.mivSettingSwitchNotice = mivSettingSwitchNotice;
    this.mivSettingSwitchServiceOpen = mivSettingSwitchServiceOpen;
    this.mivSettingVersion = mivSettingVersion;
    this.tvServiceDes = tvServiceDes;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is detached and gets no parent-generated layout
   * params.
   */
  @NonNull
  public static MineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the LinearLayout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.mine_setting_fragment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported. If miv_setting_logout and tv_service_des are both
    // absent, the fifth lookup breaks first, so the message names miv_setting_logout and the later
    // lookups never run.
    missingId: {
      id = R.id.miv_app_num;
      MenuItemView mivAppNum = ViewBindings.findChildViewById(rootView, id);
      if (mivAppNum == null) {
        break missingId;
      }

      id = R.id.miv_setting_about;
      MenuItemView mivSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingAbout == null) {
        break missingId;
      }

      id = R.id.miv_setting_agreement;
      MenuItemView mivSettingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingAgreement == null) {
        break missingId;
      }

      id = R.id.miv_setting_language;
      MenuItemView mivSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingLanguage == null) {
        break missingId;
      }

      id = R.id.miv_setting_logout;
      MenuItemView mivSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingLogout == null) {
        break missingId;
      }

      id = R.id.miv_setting_privacy;
      MenuItemView mivSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.miv_setting_switch_decode;
      MenuItemView mivSettingSwitchDecode = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingSwitchDecode == null) {
        break missingId;
      }

      id = R.id.miv_setting_switch_float_video;
      MenuItemView mivSettingSwitchFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingSwitchFloatVideo == null) {
        break missingId;
      }

      id = R.id.miv_setting_switch_notice;
      MenuItemView mivSettingSwitchNotice = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingSwitchNotice == null) {
        break missingId;
      }

      // The variable name matches the id with underscores dropped and words capitalised, as for
      // every lookup here.
      id = R.id.miv_setting_switch_service_open;
      MenuItemView mivSettingSwitchServiceOpen = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingSwitchServiceOpen == null) {
        break missingId;
      }

      id = R.id.miv_setting_version;
      MenuItemView mivSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingVersion == null) {
        break missingId;
      }

      id = R.id.tv_service_des;
      PhilipsTextView tvServiceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDes == null) {
        break missingId;
      }

      // The constructor arguments follow lookup order; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MineSettingFragmentBinding((LinearLayout) rootView, mivAppNum, mivSettingAbout,
          mivSettingAgreement, mivSettingLanguage, mivSettingLogout, mivSettingPrivacy,
          mivSettingSwitchDecode, mivSettingSwitchFloatVideo, mivSettingSwitchNotice,
          mivSettingSwitchServiceOpen, mivSettingVersion, tvServiceDes);
    }
    // Reached only through a break; id then holds the failed lookup's resource id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
