/*
 * About screen with a collapsing header and a list of open source license entries. onCreate runs
 * initViews, which calls super.onCreate, inflates the layout, styles the header from
 * AboutPageAttrs theme attributes and installs an edge-to-edge insets listener. onPostCreate then
 * runs setupList, which builds the MultiTypeAdapter and its items and attaches it to the list. In
 * the toolbar menu, favorite opens a rate dialog and every other item goes through handleHomeItem.
 */
package com.welsavex.textwidget.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.about.Recommendation;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welsavex.arttextwidget.R;
import com.welsavex.base.AboutInsetsListener;
import com.welsavex.base.AboutItemDecoration;
import com.welsavex.base.ActivityItemBinder;
import com.welsavex.base.AndroidUtils;
import com.welsavex.base.AppHolder;
import com.welsavex.base.CategoryItem;
import com.welsavex.base.FileUris;
import com.welsavex.base.ItemBinder;
import com.welsavex.base.LicenseItem;
import com.welsavex.base.MediaScanner;
import com.welsavex.base.RateUsDialogFragment;
import com.welsavex.base.StateHolder;

import java.util.ArrayList;

public final class AboutActivity extends AppCompatActivity {
    public LinearLayout headerContentLayout;
    public RecyclerView recyclerView;
    public boolean isListReady;
    public MultiTypeAdapter adapter;
    public ArrayList items;
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;
    public TextView sloganTv;
    public TextView versionTv;
    public StateHolder holder;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Favorite shows a RateUsDialogFragment under the tag RateUsDialogFragment, with the
        // is_google_play_channel argument set to true.
        if (menuItem.getItemId() != R.id.favorite) {
            return this.handleHomeItem(menuItem);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_google_play_channel", true);
        RateUsDialogFragment rateUsDialogFragment = new RateUsDialogFragment();
        rateUsDialogFragment.setArguments(bundle);
        rateUsDialogFragment.show(getSupportFragmentManager(), "RateUsDialogFragment");
        return true;
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        this.setupList(bundle);
        // R.id.list is the view initViews stored in recyclerView, so the list holds two
        // AboutItemDecoration instances: this one with argument 0 and the one from setupList with
        // 1.
        RecyclerView mRecyclerView = this.findViewById(R.id.list);
        mRecyclerView.addItemDecoration(new AboutItemDecoration(this.adapter, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.initViews(bundle);
        this.holder = new StateHolder(21);
        // isListReady is set only by setupList, which runs from onPostCreate, and the framework
        // calls that after onCreate returns.
        if (this.isListReady) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final boolean handleHomeItem(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar's up button; after going back, the item is
        // still passed to the superclass and its result returned.
        if (menuItem.getItemId() == 16908332) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void setupList(Bundle bundle) {
        // setupList serves as the body of onPostCreate, so it forwards to super.onPostCreate
        // before building the list.
        super.onPostCreate(bundle);
        // MultiType picks a binder from the class of the item at each position, so every class
        // placed in items needs a registration here before the adapter is attached.
        this.adapter = new MultiTypeAdapter();
        this.adapter.register(CategoryItem.class, new ItemBinder(1));
        this.adapter.register(FileUris.class, new ItemBinder(0));
        this.adapter.register(MediaScanner.class, new ItemBinder(3));
        this.adapter.register(AppHolder.class, new ActivityItemBinder(this, 0));
        this.adapter.register(LicenseItem.class, new ItemBinder(2));
        this.adapter.register(Recommendation.class, new ActivityItemBinder(this, 1));
        // The list shows one category header followed by the license entries, in insertion order.
        this.items = new ArrayList();
        this.items.add(new CategoryItem(this.getString(R.string.vv_open_source_licenses)));
        this.items.add(new LicenseItem("glide", "bumptech", "Apache Software License 2.0", "https://github.com/bumptech/glide"));
        this.items.add(new LicenseItem("RxJava", "ReactiveX", "Apache Software License 2.0", "https://github.com/ReactiveX/RxJava"));
        this.items.add(new LicenseItem("RxAndroid", "ReactiveX", "Apache Software License 2.0", "https://github.com/ReactiveX/RxAndroid"));
        this.items.add(new LicenseItem("RxLifecycle", "trello", "Apache Software License 2.0", "https://github.com/trello/RxLifecycle"));
        this.items.add(new LicenseItem("OkHttp", "square", "Apache Software License 2.0", "https://github.com/square/okhttp"));
        this.items.add(new LicenseItem("timber", "JakeWharton", "Apache Software License 2.0", "https://github.com/JakeWharton/timber"));
        this.items.add(new LicenseItem("MultiType", "drakeet", "Apache Software License 2.0", "https://github.com/drakeet/MultiType"));
        this.items.add(new LicenseItem("about-page", "drakeet", "Apache Software License 2.0", "https://github.com/drakeet/about-page"));
        this.items.add(new LicenseItem("Pexels", "*", "Pexels License", "https://www.pexels.com/"));
        this.items.add(new LicenseItem("AutoDispose", "uber", "Apache Software License 2.0", "https://github.com/uber/AutoDispose"));
        this.items.add(new LicenseItem("Remixicon", "Wendygaoyuan", "Apache Software License 2.0", "https://remixicon.com/"));
        this.items.add(new LicenseItem("Google Font", "Google", "SIL", "https://fonts.google.com/icons"));
        this.adapter.setItems(this.items);
        // RecyclerView.Adapter rejects setHasStableIds once observers are registered, and
        // setAdapter registers one, so stable ids are switched on before the adapter is attached.
        if (this.adapter.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        this.adapter.setHasStableIds(true);
        this.recyclerView.addItemDecoration(new AboutItemDecoration(this.adapter, 1));
        this.recyclerView.setAdapter(this.adapter);
        this.isListReady = true;
    }

    public final void initViews(Bundle bundle) {
        // initViews serves as the body of onCreate, so super.onCreate must come before
        // setContentView and the view lookups.
        super.onCreate(bundle);
        this.setContentView(R.layout.about_page_main_activity);
        this.toolbar = this.findViewById(R.id.toolbar);
        ImageView imageView = this.findViewById(R.id.icon);
        this.sloganTv = this.findViewById(R.id.slogan);
        this.versionTv = this.findViewById(R.id.version);
        this.collapsingToolbar = this.findViewById(R.id.collapsing_toolbar);
        this.headerContentLayout = this.findViewById(R.id.header_content_layout);
        imageView.setImageResource(R.drawable.ic_splash);
        this.sloganTv.setPadding(0, AndroidUtils.dpToPx(16.0f), 0, 0);
        this.sloganTv.setText(R.string.app_name);
        this.versionTv.setText(this.getString(R.string.vv_version_name, "1.8.6"));
        this.setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // Indices: 0 header background, 1 collapsed scrim, 2 text colour, 3 navigation icon; each
        // is applied only when the theme supplies it.
        TypedArray obtainStyledAttributes = this.obtainStyledAttributes(R.styleable.AboutPageAttrs);
        Drawable background = obtainStyledAttributes.getDrawable(0);
        if (background != null) {
            this.headerContentLayout.setBackground(background);
        }
        Drawable drawable = obtainStyledAttributes.getDrawable(1);
        if (drawable != null) {
            this.collapsingToolbar.setContentScrim(drawable);
        }
        // -1 is both the default and the not-set marker, so a theme colour whose int value is -1
        // is ignored too.
        int color = obtainStyledAttributes.getColor(2, -1);
        if (color != -1) {
            this.collapsingToolbar.setCollapsedTitleTextColor(color);
            this.sloganTv.setTextColor(color);
            this.versionTv.setTextColor(color);
        }
        Drawable drawable2 = obtainStyledAttributes.getDrawable(3);
        if (drawable2 != null) {
            this.toolbar.setNavigationIcon(drawable2);
        }
        obtainStyledAttributes.recycle();
        this.recyclerView = this.findViewById(R.id.list);
        Window window = this.getWindow();
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.about_page_navigationBarColor));
        AppBarLayout appBarLayout = this.findViewById(R.id.header_layout);
        View rootView = window.getDecorView();
        // The list's bottom padding is read before any insets are applied and handed to
        // AboutInsetsListener with the activity, decor view and app bar.
        int paddingBottom = this.recyclerView.getPaddingBottom();
        isExpanded = false;
        // With decor fitting off, the window lays out behind the system bars, and the listener on
        // the decor view is what handles the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        AboutInsetsListener localOnApplyWindowInsetsListener = new AboutInsetsListener(this, rootView, appBarLayout, paddingBottom);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, localOnApplyWindowInsetsListener);
    }

    /**
     * Titles go to the collapsing toolbar; collapsingToolbar is assigned in initViews, so a call
     * before that would hit a null field.
     */
    @Override
    public final void setTitle(CharSequence title) {
        this.collapsingToolbar.setTitle(title);
    }

    public boolean isExpanded = false;
}
