/*
 * Binds the activity_trivia layout: two Buttons, btnDone and btnSkip typed as TextView, a
 * ContentLoadingProgressBar, a nested LinearLayout, a MaterialToolbar and four more TextViews.
 * inflate produces the view tree and hands it to bind, which checks eleven ids one by one in field
 * order. The binding exists only if all eleven resolve; otherwise a NullPointerException carries
 * the resource name of the first absent id. getRoot returns the outer LinearLayout, which is a
 * different view from questionAnswerView, found as a child.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import dalvilin.sports.R;

public final class ActivityTriviaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so code using this field gets only TextView methods even if the layout
   * declares a Button subclass here.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final Button btnNextQuestion;

  @NonNull
  public final Button btnShowAnswer;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * A child container, not the root. It is found by id like the other views, so the layout must
   * give it R.id.questionAnswerView.
   */
  @NonNull
  public final LinearLayout questionAnswerView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvYear;

  private ActivityTriviaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDone, @NonNull Button btnNextQuestion, @NonNull Button btnShowAnswer, @NonNull TextView btnSkip, @NonNull ContentLoadingProgressBar progressBar, @NonNull LinearLayout questionAnswerView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvAnswer, @NonNull TextView tvCategory, @NonNull TextView tvQuestion, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnNextQuestion = btnNextQuestion;
    this.btnShowAnswer = btnShowAnswer;
    this.btnSkip = btnSkip;
    this.progressBar = progressBar;
    this.questionAnswerView = questionAnswerView;
    this.toolbar = toolbar;
    this.tvAnswer = tvAnswer;
    this.tvCategory = tvCategory;
    this.tvQuestion = tvQuestion;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached by the inflater. It joins parent only
   * through the addView call, which needs parent non-null.
   */
  @NonNull
  public static ActivityTriviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trivia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTriviaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnNextQuestion;
      Button btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btnShowAnswer;
      Button btnShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAnswer == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The lookup assigns whatever view has this id to ContentLoadingProgressBar, so a different
      // widget there fails with ClassCastException.
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionAnswerView;
      LinearLayout questionAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityTriviaBinding((LinearLayout) rootView, btnDone, btnNextQuestion, btnShowAnswer, btnSkip, progressBar, questionAnswerView, toolbar, tvAnswer, tvCategory, tvQuestion, tvYear);
    }
    // Here id holds the lookup that failed. For example, if tvCategory is missing, id equals
    // R.id.tvCategory, and tvQuestion and tvYear were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
