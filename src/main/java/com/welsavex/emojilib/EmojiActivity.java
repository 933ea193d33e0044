/*
 * Lets the user edit a text in an EditText, with a grid of emoji that can be shown in place of the
 * soft keyboard. onCreate wires the views: the emoji button toggles the panel, and a grid tap
 * inserts at the cursor. Back presses and window insets are passed to EmojiInsetsHandler objects,
 * and the Done menu item ends the screen with the text. The panel's state lives in panelVisible,
 * which setPanelVisible and handleBack both use.
 */
package com.welsavex.emojilib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.welsavex.arttextwidget.R;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.EmojiInsetsHandler;
import com.welsavex.base.InsetsSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the user writes the widget's text, with an emoji panel in place of the keyboard. Done
 * returns the text under "DATA"; back without Done leaves the text as it was.
 */
public final class EmojiActivity extends AppCompatActivity {

    public EmojiBinding binding;
    public EmojiPresenter presenter;
    private boolean panelVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new EmojiBinding((androidx.constraintlayout.widget.ConstraintLayout)
            getLayoutInflater().inflate(R.layout.emoji_activity, null, false));
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        presenter = new EmojiPresenter();
        // The intent's text is set only on a fresh start; after recreation the EditText keeps the
        // text it restored itself, so edits are not lost.
        if (savedInstanceState == null) {
            String text = getIntent().getStringExtra("DATA");
            binding.textEt.setText(text == null ? "" : text);
        }
        List<String> emojis = new ArrayList<>();
        // The grid shows only the first column of each emoji table row.
        for (String[] row : AndroidUtils.emojiTable) {
            emojis.add(row[0]);
        }
        binding.emojiPanel.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, emojis));
        binding.emojiPanel.setOnItemClickListener((parent, view, position, id) -> insert(emojis.get(position)));
        binding.emojiBtn.setOnClickListener(v -> setPanelVisible(!panelVisible));
        EmojiInsetsHandler backHandler = new EmojiInsetsHandler(this, 0);
        // Registering with this activity as owner ties the callback to its lifecycle; the callback
        // passes itself to the handler built with 0.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backHandler.invoke(this);
            }
        });
        EmojiInsetsHandler insetsHandler = new EmojiInsetsHandler(this, 1);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, (view, insets) -> {
            insetsHandler.invoke(new InsetsSnapshot(insets));
            // Returning the insets unconsumed lets the root's children still receive them.
            return insets;
        });
    }

    /** Puts the emoji where the cursor is, in place of any selection. */
    public void insert(String emoji) {
        // min and max put a backwards selection in order, and max with 0 turns the -1 of no
        // selection into 0. A selection from 5 back to 2 replaces 2..5, while no selection inserts
        // at the start.
        int start = Math.max(0, Math.min(binding.textEt.getSelectionStart(), binding.textEt.getSelectionEnd()));
        int end = Math.max(0, Math.max(binding.textEt.getSelectionStart(), binding.textEt.getSelectionEnd()));
        binding.textEt.getText().replace(start, end, emoji);
    }

    public boolean isPanelVisible() {
        return panelVisible;
    }

    public void setPanelVisible(boolean visible) {
        panelVisible = visible;
        if (visible) {
            // Opening hides the keyboard and gives the panel the remembered keyboard height, or
            // 260 dp when none is known. Closing only hides the panel and does not show the
            // keyboard again.
            InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(binding.textEt.getWindowToken(), 0);
            }
            ViewGroup.LayoutParams params = binding.emojiPanel.getLayoutParams();
            params.height = presenter.getKeyboardHeight() > 0 ? presenter.getKeyboardHeight() : presenter.defaultKeyboardHeight();
            binding.emojiPanel.setLayoutParams(params);
        }
        binding.emojiPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Back closes the emoji panel first, then leaves without a result. */
    public void handleBack() {
        if (panelVisible) {
            setPanelVisible(false);
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.emoji, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Done sets RESULT_OK with the text; other items go to the default handling.
        if (item.getItemId() == R.id.action_done) {
            setResult(RESULT_OK, new Intent().putExtra("DATA", binding.textEt.getText().toString()));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
