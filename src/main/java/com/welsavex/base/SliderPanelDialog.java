/*
 * Shows a dialog fragment with a title and a slider, whose range, step and starting value come
 * from a SliderParams parcel. onCreate takes that parcel from saved state or the arguments,
 * falling back to a default. It then subscribes SliderValueConsumer to timerSource, which delivers
 * values at most once per 50 ms on the main thread. The parcel is saved again on each state save,
 * and a dismissal inside EditorActivity asks the widget preview to lay out again for some panel
 * types.
 */
package com.welsavex.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.slider.Slider;
import com.welsavex.arttextwidget.R;
import com.welsavex.textwidget.activity.EditorActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import timber.log.Timber;

public final class SliderPanelDialog extends DialogFragment {

    /**
     * Created with the fragment; being a PublishSubject, it passes values only to the subscriber
     * added in onCreate.
     */
    public final PublishSubject<Float> timerSource = PublishSubject.create();
    public SliderParams panelData;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the "data" key that onCreate reads, so the panel survives recreation.
        outState.putParcelable("data", panelData);
    }

    public final void show(FragmentManager fragmentManager) {
        // Returns at once when the fragment is already added, so repeated calls do not add it
        // twice.
        if (isAdded()) return;

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, "SliderPanelDialog");
            // commitAllowingStateLoss lets this run after the activity has saved its state, and
            // executePendingTransactions adds the fragment right away. Any exception is only
            // logged.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity instanceof EditorActivity) {
            // Only panel types 1 and 2 relayout the preview after dismissal. Any other type
            // does nothing here.
            switch (panelData.type) {
                case 1:
                case 2:
                    EditorBinding editorBinding = ((EditorActivity) activity).binding;
                    editorBinding.widgetView.requestLayout();
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over the arguments, so values restored after recreation replace the
        // initial ones.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        SliderParams data = null;
        if (bundle != null) {
            data = (SliderParams) FileUris.getParcelable(bundle, "data", SliderParams.class);
        }
        if (data == null) {
            // Default panel used when neither bundle holds the parcel, so panelData is never null
            // after onCreate.
            data = new SliderParams(0, null, 0.0F, 0.0F, 0.0F, 63);
        }
        panelData = data;

        // Throws IllegalStateException when the fragment is not attached to an activity.
        requireActivity();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(unit, "unit is null");
        // With emitLast set to true, the first value passes at once, then the latest value of each
        // 50 ms window, and the final pending value still arrives when the stream completes.
        Observable timedEvents = timerSource.throttleLatest(50, unit, AndroidSchedulers.mainThread(), true);
        // The subscription ends when the dialog reaches ON_DESTROY.
        DisposeScope disposeScope = MediaScanner.scopeOf(this);

        timedEvents.subscribe(new ScopedObserver(disposeScope.scope, new SliderValueConsumer(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slider_panel, container, false);
        // missingId always names the view being looked up, so the exception reports the first
        // missing one of indicator_iv, slider and title_tv.
        int missingId = R.id.indicator_iv;
        if (CommonHelpers.findChildViewById(view, R.id.indicator_iv) != null) {
            missingId = R.id.slider;
            Slider slider = (Slider) CommonHelpers.findChildViewById(view, R.id.slider);
            if (slider != null) {
                missingId = R.id.title_tv;
                TextView titleView = (AppCompatTextView) CommonHelpers.findChildViewById(view, R.id.title_tv);
                if (titleView != null) {
                    // Assumes the root of the inflated layout is a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    titleView.setText(panelData.title);
                    slider.setValueFrom(panelData.valueFrom);
                    slider.setValueTo(panelData.valueTo);
                    slider.setValue(panelData.value);
                    slider.setStepSize(panelData.stepSize);
                    slider.setLabelFormatter(new SliderLabelFormatter(this));
                    slider.addOnChangeListener(new SliderChangeListener(1, this));
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
