/*
 * Binds the profiles layout, a LinearLayout root with a search EditText, a contacts RecyclerView
 * and a label, to typed final fields. Both inflate overloads inflate R.layout.fragment_profiles
 * and pass the root to bind. bind finds the three children and builds the binding only if all of
 * them exist; otherwise it throws, naming the first one it could not find.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class FragmentProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText profilesSearchContactEditText;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final TextView txvCommunitySearchLabel;

  private FragmentProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText profilesSearchContactEditText, @NonNull RecyclerView recyclerViewContacts,
      @NonNull TextView txvCommunitySearchLabel) {
    this.rootView = rootView;
    this.profilesSearchContactEditText = profilesSearchContactEditText;
    this.recyclerViewContacts = recyclerViewContacts;
    this.txvCommunitySearchLabel = txvCommunitySearchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root that bind casts, and a
    // non-null parent still supplies layout params. When attaching is requested, addView is called
    // on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run profilesSearchContactEditText, recyclerViewContacts, then
    // txv_community_search_label. The first absent view ends the search, and the later ids are not
    // checked.
    missingId: {
      id = R.id.profilesSearchContactEditText;
      EditText profilesSearchContactEditText = ViewBindings.findChildViewById(rootView, id);
      if (profilesSearchContactEditText == null) {
        break missingId;
      }

      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.txv_community_search_label;
      TextView txvCommunitySearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvCommunitySearchLabel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is cast rather than searched, so a
      // root that is not a LinearLayout throws ClassCastException.
      return new FragmentProfilesBinding((LinearLayout) rootView, profilesSearchContactEditText,
          recyclerViewContacts, txvCommunitySearchLabel);
    }
    // Example: if recyclerViewContacts is missing, the exception message carries its resource
    // name, ending in id/recyclerViewContacts, rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
