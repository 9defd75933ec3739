/*
 * Gives typed access to the fragment_related_books_item layout: a CardView root holding author and
 * name TextViews, an ExpandTextView description and an ImageView. inflate builds the tree and
 * defers to bind, which resolves the four children by ID in a fixed order, so the binding exists
 * only when all four are present.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

public final class FragmentRelatedBooksItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ExpandTextView bookDescription;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookName;

  private FragmentRelatedBooksItemBinding(@NonNull CardView rootView, @NonNull TextView bookAuthor,
      @NonNull ExpandTextView bookDescription, @NonNull ImageView bookImage,
      @NonNull TextView bookName) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookDescription = bookDescription;
    this.bookImage = bookImage;
    this.bookName = bookName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedBooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the card itself; a non-null parent only lends layout params,
    // and attaching the card needs that parent.
    View root = inflater.inflate(R.layout.fragment_related_books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedBooksItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // For example, with only book_image absent, book_author and book_description are found, id
    // becomes R.id.book_image and book_name is never searched.
    missingId: {
      TextView bookAuthor = rootView.findViewById(R.id.book_author);
      if (bookAuthor == null) {
        id = R.id.book_author;
        break missingId;
      }
      // The result is cast to ExpandTextView on assignment, so a view with this ID but of another
      // class throws ClassCastException here.
      ExpandTextView bookDescription = rootView.findViewById(R.id.book_description);
      if (bookDescription == null) {
        id = R.id.book_description;
        break missingId;
      }
      ImageView bookImage = rootView.findViewById(R.id.book_image);
      if (bookImage == null) {
        id = R.id.book_image;
        break missingId;
      }
      TextView bookName = rootView.findViewById(R.id.book_name);
      if (bookName == null) {
        id = R.id.book_name;
        break missingId;
      }
      // Throws ClassCastException when the root is not a CardView.
      return new FragmentRelatedBooksItemBinding((CardView) rootView, bookAuthor, bookDescription,
          bookImage, bookName);
    }
    // The message names the resource, ending in id/book_image for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
