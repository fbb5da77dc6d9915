/*
 * Binds the views of the section_news layout to typed final fields, so callers reach them without
 * repeated lookups. Instances come only from the static methods. Either inflate overload builds
 * the root view and hands it to bind. bind looks up each required descendant by resource ID, takes
 * the root itself as a FrameLayout, and only then calls the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming that ID, so a returned binding never holds a
 * null field.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannozo.R;

public final class SectionNewsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind also stores this same object in
   * sectionLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is filled by bind from a lookup below rootView and is non-null in any
   * constructed binding.
   */
  @NonNull
  public final LinearLayout itemHeroLayout;

  @NonNull
  public final TextView itemHeroOrderNumber;

  @NonNull
  public final TextView itemHeroSubtitle;

  @NonNull
  public final TextView itemHeroTitle;

  @NonNull
  public final TextView itemLabelNewHero;

  @NonNull
  public final TextView itemLabelNewLeft;

  @NonNull
  public final TextView itemLabelNewRight;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemOrderNumber;

  @NonNull
  public final LinearLayout itemRightLayout;

  @NonNull
  public final TextView itemRightOrderNumber;

  @NonNull
  public final TextView itemRightSubtitle;

  @NonNull
  public final TextView itemRightTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final RelativeLayout itemTagNewLeftLayout;

  @NonNull
  public final RelativeLayout itemTagNewRightLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView newsGroupTitle;

  /**
   * Not looked up. bind assigns the root view itself here, so sectionLayout and getRoot() are the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout sectionLayout;

  @NonNull
  public final TextView sectionText;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor just stores the references.
   */
  private SectionNewsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemHeroLayout,
      @NonNull TextView itemHeroOrderNumber, @NonNull TextView itemHeroSubtitle,
      @NonNull TextView itemHeroTitle, @NonNull TextView itemLabelNewHero,
      @NonNull TextView itemLabelNewLeft, @NonNull TextView itemLabelNewRight,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemOrderNumber,
      @NonNull LinearLayout itemRightLayout, @NonNull TextView itemRightOrderNumber,
      @NonNull TextView itemRightSubtitle, @NonNull TextView itemRightTitle,
      @NonNull TextView itemSubtitle, @NonNull RelativeLayout itemTagNewLeftLayout,
      @NonNull RelativeLayout itemTagNewRightLayout, @NonNull TextView itemTitle,
      @NonNull TextView newsGroupTitle, @NonNull FrameLayout sectionLayout,
      @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.itemHeroLayout = itemHeroLayout;
    this.itemHeroOrderNumber = itemHeroOrderNumber;
    this.itemHeroSubtitle = itemHeroSubtitle;
    this.itemHeroTitle = itemHeroTitle;
    this.itemLabelNewHero = itemLabelNewHero;
    this.itemLabelNewLeft = itemLabelNewLeft;
    this.itemLabelNewRight = itemLabelNewRight;
    this.itemLayout = itemLayout;
    this.itemOrderNumber = itemOrderNumber;
    this.itemRightLayout = itemRightLayout;
    this.itemRightOrderNumber = itemRightOrderNumber;
    this.itemRightSubtitle = itemRightSubtitle;
    this.itemRightTitle = itemRightTitle;
    this.itemSubtitle = itemSubtitle;
    this.itemTagNewLeftLayout = itemTagNewLeftLayout;
    this.itemTagNewRightLayout = itemTagNewRightLayout;
    this.itemTitle = itemTitle;
    this.newsGroupTitle = newsGroupTitle;
    this.sectionLayout = sectionLayout;
    this.sectionText = sectionText;
  }

  /**
   * Returns the FrameLayout given to bind; after inflate with attachToParent true, it is already a
   * child of that parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * params; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static SectionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater only so the root's layout params are resolved against it.
   * attachToRoot is always false, so inflate returns the layout's own root rather than parent, and
   * attaching is done here with addView. attachToParent true requires a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static SectionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent ID. For example, with every item_hero_
   * view present but item_layout absent, id holds R.id.item_layout when the block is left, and no
   * later view is searched.
   */
  @NonNull
  public static SectionNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that on break it still holds the ID that failed.
      id = R.id.item_hero_layout;
      LinearLayout itemHeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHeroLayout == null) {
        break missingId;
      }

      id = R.id.item_hero_order_number;
      TextView itemHeroOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemHeroOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_hero_subtitle;
      TextView itemHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.item_hero_title;
      TextView itemHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHeroTitle == null) {
        break missingId;
      }

      id = R.id.item_label_new_hero;
      TextView itemLabelNewHero = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelNewHero == null) {
        break missingId;
      }

      id = R.id.item_label_new_left;
      TextView itemLabelNewLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelNewLeft == null) {
        break missingId;
      }

      id = R.id.item_label_new_right;
      TextView itemLabelNewRight = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelNewRight == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_order_number;
      TextView itemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_right_layout;
      LinearLayout itemRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRightLayout == null) {
        break missingId;
      }

      id = R.id.item_right_order_number;
      TextView itemRightOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemRightOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_right_subtitle;
      TextView itemRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRightSubtitle == null) {
        break missingId;
      }

      id = R.id.item_right_title;
      TextView itemRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRightTitle == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_tag_new_left_layout;
      RelativeLayout itemTagNewLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagNewLeftLayout == null) {
        break missingId;
      }

      id = R.id.item_tag_new_right_layout;
      RelativeLayout itemTagNewRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTagNewRightLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.newsGroupTitle;
      TextView newsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root itself, so this
      // reference is taken by cast instead of by search. A root that is not a FrameLayout throws
      // ClassCastException here, before section_text is checked.
      FrameLayout sectionLayout = (FrameLayout) rootView;

      id = R.id.section_text;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; this cast repeats the one above on the
      // same object.
      return new SectionNewsBinding((FrameLayout) rootView, itemHeroLayout, itemHeroOrderNumber,
          itemHeroSubtitle, itemHeroTitle, itemLabelNewHero, itemLabelNewLeft, itemLabelNewRight,
          itemLayout, itemOrderNumber, itemRightLayout, itemRightOrderNumber, itemRightSubtitle,
          itemRightTitle, itemSubtitle, itemTagNewLeftLayout, itemTagNewRightLayout, itemTitle,
          newsGroupTitle, sectionLayout, sectionText);
    }
    // getResourceName throws if the ID is not in the resources; otherwise the message names the
    // missing view, for example "com.lannozo:id/item_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding; the message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
