/*
 * Hosts the app's navigation graph and shows or hides a shared bottom bar and floating action
 * button for each destination. onCreate inflates the layout through data binding and gets the
 * NavController from the mainNavigationFragment container. It wires that controller to the action
 * bar, the bottom navigation and the FAB, then registers a destination listener that toggles both
 * views through hideChrome and showChrome. It also observes a string LiveData from the injected
 * App, and onResume closes the activity when RootChecker reports the device as rooted.
 */
package com.dorvito.apollo.views.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.customview.widget.Openable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.databinding.BottomNavigationBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvito.apollo.utils.ErrorUtils;
import com.dorvito.apollo.utils.FabBottomNavigationView;
import com.dorvito.apollo.utils.RootChecker;
import com.dorvito.apollo.views.App;
import com.dorvito.apollosip.R;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashSet;
import java.util.Set;

public final class HomeActivity extends DaggerAppCompatActivity implements LifecycleOwner {
    /**
     * Null until onCreate assigns it; getNavController, the listeners and onSupportNavigateUp all
     * read it.
     */
    public NavController navController;
    /**
     * Set by HomeActivityInjector.injectApp; onCreate dereferences it when registering the token
     * observer, so it must be filled before that point.
     */
    public App app;
    /**
     * Assigned in onCreate; hideChrome and showChrome dereference it, so they may only run after
     * that.
     */
    public BottomNavigationBinding binding;

    public HomeActivity() {
        super();
    }

    /**
     * Static entry points that let the anonymous destination listener reach the private hide and
     * show methods.
     */
    public static final void hideChromeFor(HomeActivity activity) {
        activity.hideChrome();
    }

    public static final void showChromeFor(HomeActivity activity) {
        activity.showChrome();
    }

    /**
     * GONE hides both the FAB and the bottom bar and also gives up the space they took in the
     * layout.
     */
    private final void hideChrome() {
        BottomNavigationBinding binding = this.binding;

        FloatingActionButton fab = binding.fab;
        fab.setVisibility(View.GONE);
        binding = this.binding;

        FrameLayout bottomNavigationView = binding.bottomNavigationView;
        bottomNavigationView.setVisibility(View.GONE);
    }

    private final void showChrome() {
        BottomNavigationBinding binding = this.binding;

        FloatingActionButton fab = binding.fab;
        fab.setVisibility(View.VISIBLE);
        binding = this.binding;

        FrameLayout bottomNavigationView = binding.bottomNavigationView;
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    public final NavController getNavController() {
        NavController controller = this.navController;
        return controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before inflation, so every inflated view
        // picks it up.
        this.setTheme(R.style.AppTheme);
        // For DaggerAppCompatActivity, injection happens inside super.onCreate, which is what
        // fills app before it is read below.
        super.onCreate(savedInstanceState);
        // The cast requires activity_main's generated binding to be a BottomNavigationBinding; any
        // other type throws ClassCastException.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        this.binding = (BottomNavigationBinding) contentBinding;

        BottomNavigationBinding binding = this.binding;
        binding.bottomNavigationView.setSelectedItemId(R.id.dashboardFragment);

        // Finds the controller of the NavHost inside mainNavigationFragment; this needs the
        // content view set just above.
        NavController controller = Navigation.findNavController(this, R.id.mainNavigationFragment);
        this.navController = controller;

        // On these five destinations the action bar shows no Up arrow; every other destination
        // gets one.
        Set<Integer> topLevelDestinations = new HashSet<>();
        topLevelDestinations.add(R.id.invoiceFragment);
        topLevelDestinations.add(R.id.contactFragment);
        topLevelDestinations.add(R.id.profileFragment);
        topLevelDestinations.add(R.id.dashboardFragment);
        topLevelDestinations.add(R.id.settingsFragment);
        AppBarConfiguration appBarConfiguration = (new AppBarConfiguration.Builder(topLevelDestinations)).build();

        controller = this.navController;

        NavigationUI.setupActionBarWithNavController(this, controller, appBarConfiguration);
        binding = this.binding;

        FabBottomNavigationView bottomNavigationView = binding.bottomNavigationView;
        controller = this.navController;

        // Keeps the selected bottom item in step with the current destination and navigates when
        // an item is tapped.
        NavigationUI.setupWithNavController(bottomNavigationView, controller);
        binding = this.binding;

        FloatingActionButton fab = binding.fab;
        controller = this.navController;

        // Attaches the controller to the FAB view so that Navigation.findNavController(fab)
        // resolves to it.
        Navigation.setViewNavController(fab, controller);
        binding = this.binding;

        // Tapping the FAB opens uploadInvoiceFragment; because that id is in the hide list below,
        // the FAB and bottom bar vanish as soon as that screen opens.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeActivity.this.getNavController().navigate(R.id.uploadInvoiceFragment);
            }
        });
        this.getNavController().addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                // Runs on every destination change: the twelve listed ids hide the chrome, and
                // every other destination, including the five top-level ones, shows it again.
                switch (destination.getId()) {
                    case R.id.OTPFragment:
                    case R.id.dealerOTPFragment:
                    case R.id.editProfileFragment:
                    case R.id.invoiceDetailFragment:
                    case R.id.invoiceSucessfullySudmittedFragment:
                    case R.id.loginFragment:
                    case R.id.privacyTermFragment:
                    case R.id.profileUpdateNumberFragment:
                    case R.id.redeemHistoryFragment:
                    case R.id.signUpFragment:
                    case R.id.splashFragment:
                    case R.id.uploadInvoiceFragment:
                        HomeActivity.hideChromeFor(HomeActivity.this);
                        return;
                    default:
                        HomeActivity.showChromeFor(HomeActivity.this);
                }
            }
        });
        App application = this.app;

        // Each emitted string, delivered while the activity is at least started, is shown as an
        // error dialog and then triggers the login action; the observer is removed automatically
        // when the activity is destroyed.
        application.getFcmTokenLiveData().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String token) {
                ErrorUtils.Companion companion = ErrorUtils.Companion;
                // The dialog needs the activity's window; the application context has none.
                companion.showErrorDialog(HomeActivity.this, token);
                NavController controller = HomeActivity.this.getNavController();
                // This action must be reachable from the current destination, or navigate throws
                // IllegalArgumentException.
                controller.navigate(R.id.action_fragment_to_loginFragment);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check repeats on every resume, not only at launch; a rooted result shows the toast
        // and finishes the activity.
        if ((new RootChecker()).isDeviceRooted()) {
            Toast.makeText(this, this.getString(R.string.this_device_is_rooted), Toast.LENGTH_LONG).show();
            this.finish();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController controller = this.navController;

        // With a null Openable there is no drawer to open, so this is the controller's own Up
        // navigation; it returns false when there is nothing to pop.
        return NavigationUI.navigateUp(controller, (Openable) null);
    }

    public final App getApp() {
        App application = this.app;

        return application;
    }
}
