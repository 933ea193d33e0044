package com.welsavex.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.welsavex.arttextwidget.R;
import com.welsavex.textwidget.activity.EditorActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Dialog whose slider is configured from panelData. The params are saved under "data" so they
 * survive recreation.
 */
public final class SliderPanelDialog extends L4 {

    public final Ur timerSource = new Ur();
    public SliderParams panelData;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", panelData);
    }

    public final void show(Ig fragmentManager) {
        if (o()) return;

        try {
            A4 transaction = new A4(fragmentManager);
            transaction.e(0, this, "SliderPanelDialog", 1);
            transaction.d(true);
            fragmentManager.y(true);
            fragmentManager.C();
        } catch (Exception e) {
            fz.a.getClass();
            tx.c();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        L1 activity = i();
        if (activity instanceof Ew) {
            // Only panel types 1 and 2 relayout editorBinding.B after dismissal. Any other type
            // does nothing here.
            switch (panelData.b) {
                case 1:
                case 2:
                    EditorBinding editorBinding = ((EditorActivity) activity).binding;
                    editorBinding.B.requestLayout();
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over h, so values restored after recreation replace the
        // initial ones.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : h;
        SliderParams data = null;
        if (bundle != null) {
            data = (SliderParams) t6.p(bundle, "data", SliderParams.class);
        }
        // Falls back to defaults when neither bundle holds "data", so panelData is never null
        // after onCreate.
        if (data == null) {
            data = new SliderParams(0, null, 0.0F, 0.0F, 0.0F, 63);
        }
        panelData = data;

        O();

        TimeUnit unit = TimeUnit.MILLISECONDS;
        dv scheduler = n1.a();
        Objects.requireNonNull(unit, "unit is null");
        Tp timedEvents = new Tp(timerSource, scheduler);
        // The subscription ends when the dialog reaches ON_DESTROY.
        SG disposeScope = T0.c(u2.s(this, Yk.ON_DESTROY));

        new T3(timedEvents, (J7) disposeScope.c).z(new Gk(new Nv(this)));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.slider_panel, container, false);
        // missingId tracks the view currently being looked up, so the exception names the first
        // one absent from the layout.
        int missingId = R.id.indicator_iv;
        if (yb.e(view, R.id.indicator_iv) != null) {
            missingId = R.id.slider;
            Slider slider = (Slider) yb.e(view, R.id.slider);
            if (slider != null) {
                missingId = R.id.title_tv;
                TextView titleView = (AppCompatTextView) yb.e(view, R.id.title_tv);
                if (titleView != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    titleView.setText(panelData.c);
                    slider.setValueFrom(panelData.d);
                    slider.setValueTo(panelData.e);
                    slider.setValue(panelData.f);
                    slider.setStepSize(panelData.g);
                    slider.setLabelFormatter(new F6(7, this));
                    Cc listener = new Cc(1, this);
                    slider.n.add(listener);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
