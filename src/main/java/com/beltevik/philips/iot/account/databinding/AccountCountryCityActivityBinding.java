/*
 * Wraps the inflated country-and-city layout and holds direct references to its search field, an
 * inner linear layout, the list RecyclerView and twenty-six text views, so callers avoid repeated
 * id lookups. Both inflate overloads inflate the layout resource and pass the resulting root to
 * bind. bind resolves every child by id in a fixed order and builds the instance through the
 * private constructor. If any id is absent below the root, bind throws instead of returning a
 * partly filled object, so every public field is non-null once an instance exists. The root must
 * be a LinearLayout, because bind casts it to that type.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.account.R;

public final class AccountCountryCityActivityBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; kept private so callers reach it only through
   * the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Edit text found by id et_search; this class only stores it and attaches no listeners.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Linear layout found by id ll_index_layout; it is bound like the other children, and this class
   * adds nothing to it.
   */
  @NonNull
  public final LinearLayout llIndexLayout;

  /**
   * RecyclerView found by id rv_country_city_list; no adapter or layout manager is set here, so
   * the owner must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvCountryCityList;

  /**
   * First of twenty-six text view fields, tvA through tvZ, each bound from the id with the
   * matching lower-case letter (tv_a through tv_z); all are required, so a layout lacking any one
   * of them fails in bind.
   */
  @NonNull
  public final PhilipsTextView tvA;

  @NonNull
  public final PhilipsTextView tvB;

  @NonNull
  public final PhilipsTextView tvC;

  @NonNull
  public final PhilipsTextView tvD;

  @NonNull
  public final PhilipsTextView tvE;

  @NonNull
  public final PhilipsTextView tvF;

  @NonNull
  public final PhilipsTextView tvG;

  @NonNull
  public final PhilipsTextView tvH;

  @NonNull
  public final PhilipsTextView tvI;

  @NonNull
  public final PhilipsTextView tvJ;

  @NonNull
  public final PhilipsTextView tvK;

  @NonNull
  public final PhilipsTextView tvL;

  @NonNull
  public final PhilipsTextView tvM;

  @NonNull
  public final PhilipsTextView tvN;

  @NonNull
  public final PhilipsTextView tvO;

  @NonNull
  public final PhilipsTextView tvP;

  @NonNull
  public final PhilipsTextView tvQ;

  @NonNull
  public final PhilipsTextView tvR;

  @NonNull
  public final PhilipsTextView tvS;

  @NonNull
  public final PhilipsTextView tvT;

  @NonNull
  public final PhilipsTextView tvU;

  @NonNull
  public final PhilipsTextView tvV;

  @NonNull
  public final PhilipsTextView tvW;

  @NonNull
  public final PhilipsTextView tvX;

  @NonNull
  public final PhilipsTextView tvY;

  @NonNull
  public final PhilipsTextView tvZ;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is non-null; it
   * stores the references and does no checking of its own.
   */
  private AccountCountryCityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llIndexLayout,
      @NonNull RecyclerView rvCountryCityList, @NonNull PhilipsTextView tvA, @NonNull PhilipsTextView tvB,
      @NonNull PhilipsTextView tvC, @NonNull PhilipsTextView tvD, @NonNull PhilipsTextView tvE,
      @NonNull PhilipsTextView tvF, @NonNull PhilipsTextView tvG, @NonNull PhilipsTextView tvH,
      @NonNull PhilipsTextView tvI, @NonNull PhilipsTextView tvJ, @NonNull PhilipsTextView tvK,
      @NonNull PhilipsTextView tvL, @NonNull PhilipsTextView tvM, @NonNull PhilipsTextView tvN,
      @NonNull PhilipsTextView tvO, @NonNull PhilipsTextView tvP, @NonNull PhilipsTextView tvQ,
      @NonNull PhilipsTextView tvR, @NonNull PhilipsTextView tvS, @NonNull PhilipsTextView tvT,
      @NonNull PhilipsTextView tvU, @NonNull PhilipsTextView tvV, @NonNull PhilipsTextView tvW,
      @NonNull PhilipsTextView tvX, @NonNull PhilipsTextView tvY, @NonNull PhilipsTextView tvZ) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llIndexLayout = llIndexLayout;
    this.rvCountryCityList = rvCountryCityList;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvE = tvE;
    this.tvF = tvF;
    this.tvG = tvG;
    this.tvH = tvH;
    this.tvI = tvI;
    this.tvJ = tvJ;
    this.tvK = tvK;
    this.tvL = tvL;
    this.tvM = tvM;
    this.tvN = tvN;
    this.tvO = tvO;
    this.tvP = tvP;
    this.tvQ = tvQ;
    this.tvR = tvR;
    this.tvS = tvS;
    this.tvT = tvT;
    this.tvU = tvU;
    this.tvV = tvV;
    this.tvW = tvW;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which a caller can hand to
   * setContentView or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static AccountCountryCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that inflate returns the layout root itself rather than
   * the parent, which is what bind needs; a non-null parent still supplies layout params for the
   * root. When attachToParent is true the root is added by hand afterwards, which requires parent
   * to be non-null.
   */
  @NonNull
  public static AccountCountryCityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_country_city_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of an already inflated root and throws if one is missing; it
   * works on any view that holds the same ids and has a LinearLayout as its root.
   */
  @NonNull
  public static AccountCountryCityActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the constructor call; the
    // block is left only through a break, so the code after it is purely the failure path.
    missingId: {
      id = R.id.et_search;
      // Looks the id up below rootView and returns null when nothing with that id exists, which
      // triggers the break.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_index_layout;
      LinearLayout llIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIndexLayout == null) {
        break missingId;
      }

      id = R.id.rv_country_city_list;
      RecyclerView rvCountryCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCityList == null) {
        break missingId;
      }

      // The twenty-six text view lookups run in order from tv_a to tv_z; when several are missing
      // the exception names only the first one reached, e.g. with tv_c and tv_q both absent the
      // message reports tv_c.
      id = R.id.tv_a;
      PhilipsTextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      PhilipsTextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_c;
      PhilipsTextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_d;
      PhilipsTextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_e;
      PhilipsTextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_f;
      PhilipsTextView tvF = ViewBindings.findChildViewById(rootView, id);
      if (tvF == null) {
        break missingId;
      }

      id = R.id.tv_g;
      PhilipsTextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_h;
      PhilipsTextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_i;
      PhilipsTextView tvI = ViewBindings.findChildViewById(rootView, id);
      if (tvI == null) {
        break missingId;
      }

      id = R.id.tv_j;
      PhilipsTextView tvJ = ViewBindings.findChildViewById(rootView, id);
      if (tvJ == null) {
        break missingId;
      }

      id = R.id.tv_k;
      PhilipsTextView tvK = ViewBindings.findChildViewById(rootView, id);
      if (tvK == null) {
        break missingId;
      }

      id = R.id.tv_l;
      PhilipsTextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_m;
      PhilipsTextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_n;
      PhilipsTextView tvN = ViewBindings.findChildViewById(rootView, id);
      if (tvN == null) {
        break missingId;
      }

      id = R.id.tv_o;
      PhilipsTextView tvO = ViewBindings.findChildViewById(rootView, id);
      if (tvO == null) {
        break missingId;
      }

      id = R.id.tv_p;
      PhilipsTextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_q;
      PhilipsTextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_r;
      PhilipsTextView tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tv_s;
      PhilipsTextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_t;
      PhilipsTextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      id = R.id.tv_u;
      PhilipsTextView tvU = ViewBindings.findChildViewById(rootView, id);
      if (tvU == null) {
        break missingId;
      }

      id = R.id.tv_v;
      PhilipsTextView tvV = ViewBindings.findChildViewById(rootView, id);
      if (tvV == null) {
        break missingId;
      }

      id = R.id.tv_w;
      PhilipsTextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      id = R.id.tv_x;
      PhilipsTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tv_y;
      PhilipsTextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.tv_z;
      PhilipsTextView tvZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AccountCountryCityActivityBinding((LinearLayout) rootView, etSearch, llIndexLayout,
          rvCountryCityList, tvA, tvB, tvC, tvD, tvE, tvF, tvG, tvH, tvI, tvJ, tvK, tvL, tvM, tvN,
          tvO, tvP, tvQ, tvR, tvS, tvT, tvU, tvV, tvW, tvX, tvY, tvZ);
    }
    // Turns the numeric id into its resource name in package:id/name form so the message is
    // readable; every failed lookup ends in this NullPointerException, and bind never returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
