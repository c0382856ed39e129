/*
 * Runs the payment step for a return. On creation it starts a chain of web requests that fill the
 * fee summary, card type data, saved card list and bonus points. The user can then apply a promo
 * code or bonus points and place an order with a newly typed card or a saved one. Each request
 * goes through WebApiServiceClientProcess with this activity as listener, and onTaskComplete picks
 * its branch from the shared nMode field, which is set just before each request starts. Saved card
 * rows report back through local broadcasts that fill the card fields read when an order is built.
 */
package com.daltalin.ReturnTrackIn;

import IxreTo.FilingTypeSerBean;
import IxreTo.PriceSerBean;
import IxreTo.SavedCardListSerBean;
import IxreTo.ShoppingCartSerBean;

import ServiceBeans.CreateOrderBean;

import WebApi.AsyncTaskCompleteListener;
import WebApi.WebApiServiceClientProcess;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chootdev.csnackbar.Align;
import com.chootdev.csnackbar.Duration;
import com.chootdev.csnackbar.Snackbar;
import com.chootdev.csnackbar.Type;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.daltalin.CommonDatas.CommonDataBean;
import com.daltalin.ConnectivityCheck.CheckApp;
import com.daltalin.ConnectivityCheck.ConnectivityReceiver;
import com.daltalin.GSONDatas.SavedCardList;
import com.daltalin.Home.HomeActivity;
import com.daltalin.LoginActivity;
import com.daltalin.R;

import customfonts.MyButton;
import customfonts.MyCheckBox;
import customfonts.MyEditText;
import customfonts.MyRadioButton;
import customfonts.MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for web results, clicks, checkbox changes, connectivity changes
 * and pull-to-refresh. Every registered view id or request mode is therefore handled by the switch
 * statements in onTaskComplete, onClick and onCheckedChanged.
 */
public class EfileServiceFeeSummary extends AppCompatActivity implements AsyncTaskCompleteListener<String>, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ConnectivityReceiver.ConnectivityReceiverListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * mMode keeps its "TAX2290" value, which is the only outer case in onTaskComplete. nMode names
     * the request in flight, so it must be assigned before each execute call, or the result lands
     * in the wrong branch.
     */
    String mMode = "TAX2290", nMode = "TAX2290_Business";
    Context context;
    private MaterialSpinner card_type_spin, bonus_point_spin;
    private MyEditText promo_code_edt, card_no_edt, card_name_edt, exp_month_edt, exp_year_edt, cvv_edt;
    private LinearLayout promo_code_layout, saveLayout, bonus_point_layout, discountViewLayout, errorLayout, cardLayout_1, cardLayout_2, cardLayout_3, cardAlert;
    private MyCheckBox promo_code_chkbx, agree_chkbx, save_card_chkbx, bonus_point_chkbx;
    private MyButton cancelBtn, continueBtn, promoBtn, bonusBtn;
    private MyTextView summary_txtvw1, pone_cal, truck_amount_txt, text_alert_fee_txt, fax_serv_fee_txt, othr_serv_fee_txt, prev_paid_amt_txt, promo_discount_chrg_txt, total_chrg_txt,
            availableBonusPoint, businessName, error_txt, card_view_txtvw;
    /**
     * Position 0 is a placeholder that Validation treats as no choice. Positions 1 to 4 follow the
     * same order as listOfPattern and imageArray, so a detected brand at pattern index i equals
     * spinner position i + 1.
     */
    private static String[] ITEMCARDTYPE = {"Select Card", "Visa", "Master Card", "American Express", "Discover"};
    /**
     * Starts with only a placeholder and is replaced by the bonus list once the points are
     * fetched. The bonus button reads the selected entry from this array by spinner position, so
     * it must be the same array handed to the spinner adapter.
     */
    private static String[] ITEMBONUS = {"Select Bonus Point"};
    FilingTypeSerBean filingTypeSerBean;
    private MyRadioButton manualCardRdBtn;
    CommonDataBean commonBean;
    PriceSerBean priceSerBean;
    SwipeRefreshLayout mSwipeRefreshLayout;
    CreateOrderBean createOrderBean;
    private RecyclerView recyclerView;
    /**
     * isFirst stays true until the first SavedCardInfo result is processed. It decides whether the
     * ShoppingCartDetail step also fetches card types.
     */
    boolean isFirst = true, isEdit = false;
    private ArrayAdapter<String> adapter;
    SavedCardListSerBean savedCardListSerBean;
    private CardListAdapter cardListAdapter;
    ShoppingCartSerBean shoppingCartSerBean;
    String cardtype;
    private Tracker mTracker;
    /**
     * Drawables are listed in pattern order, so a match on pattern i shows imageArray[i].
     */
    Integer[] imageArray = new Integer[]{R.drawable.ic_card_visa, R.drawable.ic_card_master, R.drawable.ic_card_american_express, R.drawable.ic_card_discover};

    boolean onPageLoaded = false;
    /**
     * Set when a request starts and cleared at the end of onTaskComplete once the chain stops.
     * loadRecyclerViewData and applyDiscount check it before starting a request.
     */
    boolean requestInFlight = false;
    /**
     * 1-based index of the card brand detected from the typed number. It is compared with the card
     * type spinner position, and 0 means no brand has been detected yet.
     */
    int card = 0;
    private String CreditCardNumber, userId = "0", call_edit;
    private final int call_Code = 3;
    int grant;
    /**
     * Filled by the "custom-values" and "custom-cvv" receivers when a saved card row sends its
     * details. Validation1 and setDataOld read them when paying with a saved card.
     */
    private String cardNo, cardName, cardMonth, cardYear, cardCvv;
    private Integer cardType;

    private Toolbar mToolbar;

    /**
     * Shows a green or red snackbar for the new connectivity state.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Snackbar.with(this, null)
                    .type(Type.SUCCESS)
                    .message("Good! Connected to Internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
        } else {
            Snackbar.with(this, null)
                    .type(Type.ERROR)
                    .message("Sorry! Not connected to internet")
                    .duration(Duration.SHORT)
                    .fillParent(true)
                    .textAlign(Align.CENTER)
                    .show();
            // Losing the connection also sends the user to the login screen and finishes this
            // activity.
            gotoLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen view hit is sent on every resume, not only on the first creation.
        mTracker.setScreenName("Payment");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // register connection status listener
        CheckApp.getInstance().setConnectivityListener(this);
    }
    @Override
    protected void onPause() {
        // Clearing the listener here pairs with the registration in onResume, so a paused screen
        // gets no connectivity callbacks.
        CheckApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each receiver registered in onCreate is unregistered here, so none outlives the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver1);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver2);
        // The saved card rows' receivers go with the list's adapter.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a tap outside the focused text field, the field loses focus and the keyboard closes.
        // The event is still passed to super, so the tapped view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void lockScreenOrientation() {
        // Maps the current configuration to a fixed requested orientation; any value other than
        // portrait, including undefined, becomes landscape.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void unlockScreenOrientation() {
        // Hands orientation back to the sensor in any of its four directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds the brand patterns in the order Visa, MasterCard, American Express, Discover,
     * matching imageArray and spinner positions 1 to 4. The patterns are anchored at both ends, so
     * each is tested against a whole short string, such as the first two characters of the number.
     * For example, "41" matches index 0.
     */
    public static ArrayList<String> listOfPattern() {
        ArrayList<String> ListOfPattern = new ArrayList<String>();

        String ptVisa = "^4[0-9]$";
        ListOfPattern.add(ptVisa);

        String ptMasterCard = "^5[1-5]$";
        ListOfPattern.add(ptMasterCard);

        String ptAmeExp = "^3[47]$";
        ListOfPattern.add(ptAmeExp);

        String ptDiscover = "^6(?:011|5[0-9])$";
        ListOfPattern.add(ptDiscover);

        return ListOfPattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the slide animation for the transition into this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_efile_service_fee_summary);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The data beans are created here before any request runs, so result handlers always have
        // an object to read.
        commonBean = new CommonDataBean();
        shoppingCartSerBean = new ShoppingCartSerBean();
        savedCardListSerBean = new SavedCardListSerBean();
        filingTypeSerBean = new FilingTypeSerBean();
        recyclerView = findViewById(R.id.recycler_view);
        summary_txtvw1 = findViewById(R.id.summary_txtvw1);
        truck_amount_txt = findViewById(R.id.truck_amount_txtvw);
        text_alert_fee_txt = findViewById(R.id.text_alert_fee_txtvw);
        fax_serv_fee_txt = findViewById(R.id.fax_serv_fee_txtvw);
        othr_serv_fee_txt = findViewById(R.id.othr_serv_rel_chrg_txtvw);
        prev_paid_amt_txt = findViewById(R.id.prev_paid_amt_txtvw);
        promo_discount_chrg_txt = findViewById(R.id.promo_offer_dis_txtvw);
        total_chrg_txt = findViewById(R.id.total_pay_txtvw);
        availableBonusPoint = findViewById(R.id.avail_bonus_point_txtvw);
        card_view_txtvw = findViewById(R.id.card_view);

        manualCardRdBtn = findViewById(R.id.manualcard);

        promo_code_edt = findViewById(R.id.promo_code_edt);
        card_no_edt = findViewById(R.id.card_number_edt);
        card_name_edt = findViewById(R.id.card_holder_name);
        exp_month_edt = findViewById(R.id.expiry_mnth_edt);
        exp_year_edt = findViewById(R.id.expiry_year_edt);
        cvv_edt = findViewById(R.id.cvv_edt);
        cancelBtn = findViewById(R.id.efile_service_prev);
        continueBtn = findViewById(R.id.efile_service_continue);
        promoBtn = findViewById(R.id.promo_code_btn);
        bonusBtn = findViewById(R.id.bonus_code_btn);

        promo_code_chkbx = findViewById(R.id.promo_code_chk);
        agree_chkbx = findViewById(R.id.agree_chkbx);

        pone_cal = findViewById(R.id.ponecal);

        // The support number is kept in call_edit so the shown text and the dial intent use the
        // same value.
        call_edit = "555-010-0199";
        pone_cal.setText(Html.fromHtml("The payment of all the fees is charges as portal.example and call <font color='#2196f3'>" + call_edit + "</font> for support."));
        pone_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The call dialog opens only when askPermission reports the permission as already
                // held. The first tap without permission only shows the system request, and a
                // later tap opens the dialog.
                if (askPermission(Manifest.permission.CALL_PHONE, call_Code) == call_Code) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EfileServiceFeeSummary.this);
                    builder.setCancelable(false);
                    builder.setTitle("Call");

                    final TextView tv = new TextView(getApplicationContext());
                    tv.setText("Do you want to call ?");
                    tv.setTextColor(Color.BLACK);
                    tv.setPadding(70, 15, 15, 15);
                    tv.setTextSize(16);
                    builder.setView(tv);
                    builder.setPositiveButton(Html.fromHtml("<strong>Ok</strong>"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + call_edit));
                            // ACTION_CALL needs the permission at the moment it starts, so this
                            // checks again and quietly does nothing if the permission was revoked
                            // while the dialog was open.
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(callIntent);
                        }
                    });
                    builder.setNegativeButton(Html.fromHtml("<strong>Cancel</strong>"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();

                }
            }
        });
        agree_chkbx.setText(Html.fromHtml("I agree to the terms of use and <a href='http://portal.example/Policies/RefundPolicy.aspx'> Refund Policy </a>"));
        // LinkMovementMethod makes the refund policy anchor in the checkbox text tappable.
        agree_chkbx.setMovementMethod(LinkMovementMethod.getInstance());

        save_card_chkbx = findViewById(R.id.save_chkbx);

        // Keeps the app tracker for screen views in onResume and sends one event each time the
        // screen is created.
        mTracker = ((CheckApp) getApplication()).getDefaultTracker();
        ((CheckApp) getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Share")
                .build());
        card_type_spin = findViewById(R.id.card_type_spnr);
        bonus_point_spin = findViewById(R.id.bonus_point_spnr);
        promo_code_layout = findViewById(R.id.promo_code_layout);
        saveLayout = findViewById(R.id.save_layout);
        bonus_point_layout = findViewById(R.id.bonus_point_layout);
        discountViewLayout = findViewById(R.id.discountViewLayout);
        errorLayout = findViewById(R.id.error_layout);
        cardLayout_1 = findViewById(R.id.manualcardlayout);
        cardLayout_2 = findViewById(R.id.CardName);
        cardLayout_3 = findViewById(R.id.CardMnth);
        cardAlert = findViewById(R.id.credit_alert);
        error_txt = findViewById(R.id.error_text);
        businessName = findViewById(R.id.businessNameSummmary);
        businessName.setText("Business Name : " + commonBean.getBusinessProfile());

        // Three channels link this screen with the saved card rows: "custom-message" collapses
        // manual card entry, "custom-values" carries the card details, and "custom-cvv" carries
        // the typed CVV.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-message"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver1,
                new IntentFilter("custom-values"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver2,
                new IntentFilter("custom-cvv"));

        // Uses a single-column grid with 10dp spacing on every edge of each row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        setAdapter(ITEMCARDTYPE, card_type_spin);
        setAdapter(ITEMBONUS, bonus_point_spin);

        // Formats the card number as groups of four digits joined by dashes, and swaps the card
        // image and detected brand as the user types.
        card_no_edt.addTextChangedListener(new TextWatcher() {

            private static final char DIVIDER = '-';
            private static final int TOTAL_SYMBOLS = 19; // size of pattern 0000-0000-0000-0000
            private static final int TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4
            private static final int DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1
            private static final int DIVIDER_POSITION = DIVIDER_MODULO - 1; // means divider position is every 4th symbol beginning with 0

            // Once at least two characters are present, the first two are tested against every
            // pattern. A later match overwrites an earlier one, and each match sets the image, the
            // 0-based cardtype string and the 1-based card value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (str.length() >= 2) {
                    for (int i = 0; i < listOfPattern().size(); i++) {
                        if (str.substring(0, 2).matches(listOfPattern().get(i))) {
                            card_view_txtvw.setBackground(getResources().getDrawable(imageArray[i]));
                            cardtype = String.valueOf(i);
                            card = i + 1;
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Malformed text is rebuilt from its digits. Replacing the text calls this watcher
                // again, but the rebuilt string passes isInputCorrect, so the second pass leaves
                // it alone. For example, typing "12345" becomes "1234-5".
                if(!isInputCorrect(s, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
                    s.replace(0, s.length(), buildCorrecntString(getDigitArray(s, TOTAL_DIGITS), DIVIDER_POSITION, DIVIDER));
                }
                // After formatting, the whole text is matched against the anchored patterns, so
                // this matches only while the text is as short as a pattern, such as "37". An
                // empty field resets to the generic card image.
                if (!card_no_edt.getText().toString().equalsIgnoreCase("")) {
                    for (int i = 0; i < listOfPattern().size(); i++) {
                        if (card_no_edt.getText().toString().matches(listOfPattern().get(i))) {
                            card_view_txtvw.setBackground(getResources().getDrawable(imageArray[i]));
                            cardtype = String.valueOf(i);
                            card = i + 1;
                        }
                    }
                }else {
                    card_view_txtvw.setBackground(getResources().getDrawable(R.drawable.ic_allcard));
                }
            }

            // A string of up to 19 characters counts as correct when indexes 4, 9 and 14 hold the
            // divider and every other index holds a digit. For example, "1234-5678" passes, while
            // "12345" fails at index 4.
            private boolean isInputCorrect(Editable s, int totalSymbols, int dividerModulo, char divider) {
                boolean isCorrect = s.length() <= totalSymbols; // check size of entered string
                for (int i = 0; i < s.length(); i++) { // chech that every element is right
                    if (i > 0 && (i + 1) % dividerModulo == 0) {
                        isCorrect &= divider == s.charAt(i);
                    } else {
                        isCorrect &= Character.isDigit(s.charAt(i));
                    }
                }
                return isCorrect;
            }

            // Skips unfilled '\0' slots and adds a dash after every fourth digit except the
            // sixteenth. Sixteen digits "1234567812345678" give "1234-5678-1234-5678", and five
            // digits give "1234-5".
            private String buildCorrecntString(char[] digits, int dividerPosition, char divider) {
                final StringBuilder formatted = new StringBuilder();

                for (int i = 0; i < digits.length; i++) {
                    if (digits[i] != 0) {
                        formatted.append(digits[i]);
                        if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                            formatted.append(divider);
                        }
                    }
                }

                return formatted.toString();
            }

            // Copies up to size digits in order and drops every other character. Unused slots stay
            // '\0', which buildCorrecntString skips. For example, "4111 11" gives 4,1,1,1,1,1
            // followed by ten empty slots.
            private char[] getDigitArray(final Editable s, final int size) {
                char[] digits = new char[size];
                int index = 0;
                for (int i = 0; i < s.length() && index < size; i++) {
                    char current = s.charAt(i);
                    if (Character.isDigit(current)) {
                        digits[index] = current;
                        index++;
                    }
                }
                return digits;
            }
        });

        promo_code_chkbx.setOnCheckedChangeListener(this);
        agree_chkbx.setOnCheckedChangeListener(this);
        save_card_chkbx.setOnCheckedChangeListener(this);
        manualCardRdBtn.setOnCheckedChangeListener(this);
        cancelBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        promoBtn.setOnClickListener(this);
        bonusBtn.setOnClickListener(this);
        // Starts the page-load chain only after every view and listener is bound, so results
        // always find their views.
        getReturnPayment();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads only the saved card list, not the whole chain.
        loadRecyclerViewData();
    }

    public void pageLoadDataSync() {
        // Builds a new adapter from the current saved card list on each call, so a reload after a
        // delete shows the list returned by the server.
        List<SavedCardList> cartList = savedCardListSerBean.getSavedCardList();
        cardListAdapter = new CardListAdapter(EfileServiceFeeSummary.this, cartList);
        recyclerView.setAdapter(cardListAdapter);
        cardListAdapter.notifyDataSetChanged();
        mSwipeRefreshLayout.setRefreshing(false);

        onPageLoaded = true;
        cardListAdapter.setOnItemClickListener(new CardListAdapter.OnItemClickListener() {
            @Override
            public void click(int position, String buttonType, String cardNo, String userID) {
                // The row's user id and card number are kept in fields because the delete
                // confirmation callback runs later and builds its URL from them.
                userId = userID;
                CreditCardNumber = cardNo;
                // Rebinds the rows after each row click.
                cardListAdapter.notifyDataSetChanged();
                // Only the "Delete" button type acts; any other button type just stores the row
                // values.
                if (buttonType.equalsIgnoreCase("Delete")) {
                    new MaterialDialog.Builder(EfileServiceFeeSummary.this)
                            .title("Delete Confirmation")
                            .content("Are you sure you want to delete Saved Card?")
                            .positiveText(Html.fromHtml("<strong>Yes,delete it!</strong>"))
                            .negativeText(Html.fromHtml("<strong>No,cancel it!</strong>"))
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            nMode = "TAX2290_Delete_CreditCard";
                            // The flag is set before the DELETE starts, so refresh and discount
                            // wait until its chain, which reloads the saved cards, has finished.
                            requestInFlight = true;
                            new WebApiServiceClientProcess(EfileServiceFeeSummary.this, EfileServiceFeeSummary.this)
                                    .execute(nMode, "DELETE", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.DELETESAVEDCREDITCARD) + "?id=" + userId + "&param=" + CreditCardNumber);
                        }
                    })
                            .show();
                }
            }
        });
    }

    /**
     * Returns call_Code only when the permission is already held. Otherwise it starts the system
     * request and returns the current grant value, which is 0 at first or the value the last
     * permission result wrote.
     */
    private int askPermission(String permission, int code) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, code);
        } else {
            // call_Code signals "granted" to the caller. onRequestPermissionsResult later writes
            // 0 or 1, and neither of those opens the call dialog.
            grant = call_Code;
        }
        return grant;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Check Permissions Granted or not
        if (requestCode == call_Code) {
            // An empty grantResults array, as when the request is cancelled, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(EfileServiceFeeSummary.this, "Call Permission Granted", Toast.LENGTH_SHORT).show();
                grant = 0;

            } else {
                Toast.makeText(EfileServiceFeeSummary.this, "Call Permission Denied", Toast.LENGTH_SHORT).show();
                grant = 1;
            }
        }

    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        // Converts density-independent pixels to rounded pixels. For example, 10dp at density 2.0
        // gives 20px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns; each item's column is its adapter position modulo this value.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without the edge flag, there is no outer margin: the spacing is split only
                // between neighbouring columns, and only rows after the first get a top gap.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    private void loadRecyclerViewData() {
        // While another request is running, a pull only stops the refresh spinner and starts
        // nothing.
        if (requestInFlight) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        requestInFlight = true;
        mSwipeRefreshLayout.setRefreshing(true);
        // Clears the list, shows the spinner and fetches the saved cards again. The SavedCardInfo
        // case lists them and turns the spinner off.
        recyclerView.setAdapter(null);
        nMode = "TAX2290_Get_SavedCardInfo";
        new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSAVEDCARDINFO) + "?id="
                + commonBean.getUserId());
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the "CardRadio" extra is true; a missing extra reads as false and
            // changes nothing.
            Boolean manual_Card = intent.getBooleanExtra("CardRadio", false);
            if (manual_Card) {
                manualCardRdBtn.setChecked(false);
                cardLayout_1.setVisibility(View.GONE);
                cardLayout_2.setVisibility(View.GONE);
                cardLayout_3.setVisibility(View.GONE);
            }
        }
    };
    public BroadcastReceiver mMessageReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stores the saved card details sent by a row. Missing string extras become null, and
            // a missing card type becomes 0.
            cardName = intent.getStringExtra("cardName");
            cardMonth = intent.getStringExtra("cardMonth");
            cardYear = intent.getStringExtra("cardYear");
            cardNo = intent.getStringExtra("cardNumber");
            cardType = intent.getIntExtra("cardType", 0);
        }
    };

    public BroadcastReceiver mMessageReceiver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The CVV arrives apart from the other card details, and Validation1 requires it to be
            // present.
            cardCvv = intent.getStringExtra("cardCvv");
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == R.id.red) {
            // The menu item opens the home screen and finishes this one.
            startActivity(new Intent(EfileServiceFeeSummary.this, HomeActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getReturnPayment() {
        // Begins the page-load chain. Unlike refresh and discount, it does not check the flag
        // first; it sets it, because nothing else should be running at creation.
        nMode = "TAX2290_Get_ReturnPaymentSuccess";
        requestInFlight = true;
        new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETPAYMENTSTATUS) + "?id="
                + commonBean.getReturnId());
    }

    public void applyDiscount() {
        // Ignores the tap while another request is running.
        if (requestInFlight) {
            return;
        }
        requestInFlight = true;
        nMode = "TAX2290_Apply_Discount";
        // onClick sets the promo code or bonus points on priceSerBean before calling this. A
        // success result refetches the cart, which redraws the totals.
        new WebApiServiceClientProcess(this, this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.APPLYDISCOUNT));
    }

    public void createOrder() {
        // setData or setDataOld must have built createOrderBean first. A success result leaves
        // this screen for the receipt.
        nMode = "TAX2290_Create_Order";
        requestInFlight = true;
        new WebApiServiceClientProcess(this, this).execute(nMode, "POST", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.CREATEORDER));
    }

    public void getBonusPoint() {
        // Does not touch the flag. It is started from the SavedCardInfo handler, whose change of
        // nMode keeps the flag set until the bonus result arrives.
        nMode = "TAX2290_Get_AvailableBonusPoints";
        new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETBONUSPOINTS) + "?id="
                + commonBean.getUserId());
    }

    public void setAdapter(String[] items, MaterialSpinner spn) {
        // The adapter field is replaced on each call, so it holds whichever spinner's adapter was
        // set last.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn.setAdapter(adapter);
    }

    public void NetworkDelay(Context context) {
        // Shows a generic error dialog that closes on OK.
        new MaterialDialog.Builder(this)
                .title(R.string.error)
                .content(R.string.error_text)
                .positiveText(Html.fromHtml("<strong>" + getString(R.string.ok) + "</strong>"))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void gotoLogin() {
        Intent gotologin = new Intent(this, LoginActivity.class);
        // CLEAR_TOP closes any activities above an existing login screen in the task, and finish
        // also removes this one.
        gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gotologin);
        finish();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onTaskComplete(String result) {
        // The mode is captured before the handler runs, because a successful step assigns the next
        // mode to nMode.
        String handledMode = nMode;
        switch (mMode) {
            case "TAX2290":
                // The page loads as one chain, each step started by the previous step's success:
                // ReturnPaymentSuccess, FilingType, ReturnStatusList, VehicleCount,
                // ShoppingCartDetail, CreditCardType (first load only), EnableDiscountView,
                // SavedCardInfo, then AvailableBonusPoints. A failed step that is not "SessionOut"
                // ends the chain silently, leaving the views that later steps would fill unset.
                switch (nMode) {
                    case "TAX2290_Get_ReturnPaymentSuccess":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnPaymentSuccess")) {
                            nMode = "TAX2290_Get_FilingType";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.FILINGTYPE) + "?id="
                                    + commonBean.getReturnId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_FilingType":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_FilingType")) {
                            // When filing and tax pay option data are both present and the IRS pay
                            // option id equals 5, the credit alert is shown. The chain goes on
                            // either way.
                            if (filingTypeSerBean.getFilingOptionDataUI() != null && filingTypeSerBean.getTaxPayOptionDataUI() != null && filingTypeSerBean.getIrsPayOptionId() == 5) {
                                cardAlert.setVisibility(View.VISIBLE);
                            }
                            nMode = "TAX2290_Get_ReturnStatusList";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.RETURNSTATUSLIST) + "?id="
                                    + commonBean.getUserId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_ReturnStatusList":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ReturnStatusList")) {
                            nMode = "TAX2290_Get_VehicleCount";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETVEHICLECOUNT) + "?id="
                                    + commonBean.getReturnId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_VehicleCount":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_VehicleCount")) {
                            nMode = "TAX2290_Get_ShoppingCartDetail";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSHOPPINGCARTDETAILS) + "?id="
                                    + commonBean.getReturnId() + "&param=" + commonBean.getUserId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_ShoppingCartDetail":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_ShoppingCartDetail")) {
                            // This step is reached from the vehicle count step and from a
                            // successful discount. Card types are fetched only while isFirst is
                            // still true, so later passes go straight to the discount view check.
                            if (isFirst) {
                                nMode = "TAX2290_Get_CreditCardType";
                                new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETCREDITCARDTYPE));
                            } else {
                                nMode = "TAX2290_Get_EnableDiscountView";
                                new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETENABLEDISCOUNTVIEW) + "?id="
                                        + commonBean.getReturnId() + "&param=" + shoppingCartSerBean.getSkuId() + "&param2=" + commonBean.getUserId());
                            }
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_CreditCardType":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_CreditCardType")) {
                            nMode = "TAX2290_Get_EnableDiscountView";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETENABLEDISCOUNTVIEW) + "?id="
                                    + commonBean.getReturnId() + "&param=" + shoppingCartSerBean.getSkuId() + "&param2=" + commonBean.getUserId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Get_EnableDiscountView":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_EnableDiscountView")) {
                            nMode = "TAX2290_Get_SavedCardInfo";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSAVEDCARDINFO) + "?id="
                                    + commonBean.getUserId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Delete_CreditCard":
                        // A successful delete reloads the saved cards through the same
                        // SavedCardInfo branch, which also refetches bonus points and redraws the
                        // summary.
                        if (result.equalsIgnoreCase("Successfull TAX2290_Delete_CreditCard")) {
                            nMode = "TAX2290_Get_SavedCardInfo";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSAVEDCARDINFO) + "?id="
                                    + commonBean.getUserId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                    case "TAX2290_Get_ProductSKU":
                        // No action is taken, so the flag is cleared at the end of the method.
                        break;
                    case "TAX2290_Get_SavedCardInfo":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_SavedCardInfo")) {
                            // An empty saved card list hides the save-card option, never builds
                            // the recycler adapter and only ends a pull-to-refresh.
                            if (savedCardListSerBean.getSavedCardList().size() == 0) {
                                manualCardRdBtn.setText(" Credit/Debit Card");
                                saveLayout.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                manualCardRdBtn.setText(" I’ll pay with a new Credit/Debit Card");
                                pageLoadDataSync();
                            }
                            getBonusPoint();
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        // The discount and summary steps below run for every SavedCardInfo result,
                        // whether or not it was a success.
                        if (!priceSerBean.getEnableDiscountView()) {
                            discountViewLayout.setVisibility(View.GONE);
                        }
                        // Once any discount code is applied, the discount entry area is hidden.
                        if (!shoppingCartSerBean.getDiscountCode().equalsIgnoreCase("")) {
                            discountViewLayout.setVisibility(View.GONE);
                        }
                        String skuDescription = shoppingCartSerBean.getSkuDescription();
                        // Picks the summary title from the product id, amendment type id, vehicle
                        // count and SKU description. For example, product 6, amendment type 2, one
                        // vehicle and "Single Truck Owner" give the single vehicle title. Any
                        // combination not listed falls back to the SKU description.
                        if (commonBean.getProductId() == 6 && commonBean.getAmendmentTypeId() != 3
                                && priceSerBean.getVehicleCount() == 1 && skuDescription.equalsIgnoreCase("Single Truck Owner")) {
                            summary_txtvw1.setText("2290 Amendment Return Single Vehicle ");
                        } else if (commonBean.getProductId() == 6 && commonBean.getAmendmentTypeId() != 3
                                && priceSerBean.getVehicleCount() > 1 && skuDescription.equalsIgnoreCase("Multiple Vehicle Amendment return")) {
                            summary_txtvw1.setText("2290 Amendment Return Multiple Vehicle ");
                        } else if (commonBean.getProductId() == 6 && commonBean.getAmendmentTypeId() != 3
                                && !skuDescription.equalsIgnoreCase("Single Truck Owner")
                                && !skuDescription.equalsIgnoreCase("Multiple Vehicle Amendment return")) {
                            summary_txtvw1.setText(shoppingCartSerBean.getSkuDescription());
                        } else if (commonBean.getProductId() == 6 && commonBean.getAmendmentTypeId() == 3
                                && skuDescription.equalsIgnoreCase("Form 2290 Amendment Pricing")) {
                            summary_txtvw1.setText("2290 VIN Correction Return ");
                        } else {
                            summary_txtvw1.setText(shoppingCartSerBean.getSkuDescription());
                        }
                        // The SKU price is shown as returned, while the other amounts below are
                        // formatted to two decimals.
                        truck_amount_txt.setText("$" + shoppingCartSerBean.getSkuPrice());
                        double alertFee = shoppingCartSerBean.getSmsPrice();
                        double FaxFee = shoppingCartSerBean.getFaxPrice();
                        double EfilingFee = shoppingCartSerBean.getPaidAmount();
                        double PromoDiscount = shoppingCartSerBean.getDiscountAmount();
                        double otherServiceCharge = shoppingCartSerBean.getOrderAmount();
                        double totalDue = shoppingCartSerBean.getAmount();
                        // String.format uses the device's default locale, so 12.5 shows as
                        // "$12.50", with the decimal mark following that locale.
                        String strAlert_fee = String.format("%.2f", alertFee);
                        text_alert_fee_txt.setText("$" + strAlert_fee);
                        String strFax_fee = String.format("%.2f", FaxFee);
                        fax_serv_fee_txt.setText("$" + strFax_fee);
                        String strEFiling_fee = String.format("%.2f", EfilingFee);
                        prev_paid_amt_txt.setText("$" + strEFiling_fee);
                        String strPromo_Discount = String.format("%.2f", PromoDiscount);
                        promo_discount_chrg_txt.setText("$" + strPromo_Discount);
                        String strOther_ServiceCharge = String.format("%.2f", otherServiceCharge);
                        othr_serv_fee_txt.setText("$" + strOther_ServiceCharge);
                        String strTotal_DUE = String.format("%.2f", totalDue);
                        total_chrg_txt.setText("$" + strTotal_DUE);
                        // From now on, a cart refetch skips the card type request.
                        isFirst = false;
                        break;

                    case "TAX2290_Get_AvailableBonusPoints":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Get_AvailableBonusPoints")) {
                            availableBonusPoint.setText("Available Bonus Point: " + priceSerBean.getAvailablePoints());
                            // Keeps ITEMBONUS as the same list given to the spinner, so the bonus
                            // button's lookup by position picks the entry the user sees.
                            ITEMBONUS = priceSerBean.getmList();
                            setAdapter(priceSerBean.getmList(), bonus_point_spin);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;

                    case "TAX2290_Apply_Discount":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Apply_Discount")) {
                            // A successful discount refetches the cart, which runs the rest of the
                            // chain through the discount view check and saved cards to redraw the
                            // totals.
                            nMode = "TAX2290_Get_ShoppingCartDetail";
                            new WebApiServiceClientProcess(this, this).execute(nMode, "GET", getResources().getString(R.string.DOMAIN) + getResources().getString(R.string.GETSHOPPINGCARTDETAILS) + "?id="
                                    + commonBean.getReturnId() + "&param=" + commonBean.getUserId());
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        } else {
                            // Any result that is neither a success nor a session timeout is shown
                            // as an error on the promo field.
                            promo_code_edt.setError(result);
                        }
                        break;

                    case "TAX2290_Create_Order":
                        if (result.equalsIgnoreCase("Successfull TAX2290_Create_Order")) {
                            Intent ok = new Intent(this, PaymentReceiptActivity.class);
                            ok.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ok.putExtra("Button",0);
                            startActivity(ok);
                            finish();
                        } else if (result.contains("Error")) {
                            errorLayout.setVisibility(View.VISIBLE);
                            error_txt.setVisibility(View.VISIBLE);
                            String error = result.replace("Error ", "");
                            error_txt.setText(error);
                        } else if (result.contains("SessionOut")) {
                            gotoLogin();
                        }
                        break;
                }
                break;
        }
        // A handler that started a follow-up request has changed nMode, so the flag stays set.
        // Otherwise the chain is over and the flag is cleared. For example, a successful discount
        // moves on to ShoppingCartDetail and the flag stays true, while a failed one leaves nMode
        // unchanged and clears the flag.
        requestInFlight = !handledMode.equals(nMode);
    }

    /**
     * Back does nothing here; the user leaves through the cancel button or the menu.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.promo_code_btn:
                // A blank or spaces-only code shows an error and sends nothing. A valid code is
                // sent with zero bonus points.
                if (promo_code_edt.getText().toString().trim().length() == 0) {
                    promo_code_edt.setError("Enter the Promo Code");
                } else {
                    priceSerBean.setDiscountcode(promo_code_edt.getText().toString().trim());
                    priceSerBean.setRedeemedBonusPoints("0");
                    applyDiscount();
                }
                break;

            case R.id.bonus_code_btn:
                // Bonus points and promo code are sent one at a time: redeeming points clears the
                // code.
                if (isValidBonus()) {
                    priceSerBean.setDiscountcode("");
                    priceSerBean.setRedeemedBonusPoints(ITEMBONUS[bonus_point_spin.getSelectedItemPosition()]);
                    applyDiscount();
                }
                break;

            case R.id.efile_service_continue:
                // The manual radio button chooses between typed card fields and the saved card
                // details received by broadcast.
                if (manualCardRdBtn.isChecked()) {
                    if (Validation()) {
                        try {
                            setData();
                            createOrder();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (Validation1()) {
                        try {
                            setDataOld();
                            createOrder();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case R.id.efile_service_prev:
                // The button is disabled so a second tap cannot open the package screen again
                // before this one finishes.
                cancelBtn.setEnabled(false);
                Intent gotoPricePakage = new Intent(this, PricePackage.class);
                gotoPricePakage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotoPricePakage);
                finish();
                break;

            case R.id.manualcard:
                manualCardRdBtn.setChecked(true);
                cardLayout_1.setVisibility(View.VISIBLE);
                cardLayout_2.setVisibility(View.VISIBLE);
                cardLayout_3.setVisibility(View.VISIBLE);
                Toast.makeText(EfileServiceFeeSummary.this, " reytfry", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private boolean isValidBonus() {
        boolean isValid = true;
        int pos = bonus_point_spin.getSelectedItemPosition();

        // Position 0 is the placeholder entry, so a real choice is required.
        if (pos == 0) {
            isValid = false;
            bonus_point_spin.setError("Kindly Select any Bonus Point");
        }
        return isValid;
    }

    private boolean Validation() {
        // Runs every check instead of stopping at the first failure, so all field errors show at
        // once.
        boolean isValid = true;

        int pos = card_type_spin.getSelectedItemPosition();

        if (pos == 0) {
            isValid = false;
            card_type_spin.setError("Select Credit Card Type.");
        }

        String cardNo = card_no_edt.getText().toString().trim();
        // Dashes and spaces are removed so that only digits are counted.
        cardNo = cardNo.replaceAll("-", "");
        cardNo = cardNo.replaceAll(" ", "");

        // Spinner positions 3 and above (American Express, Discover) accept 15 or more digits,
        // while the others need exactly 16. The detected brand must also equal the chosen spinner
        // position. For example, "4111-1111-1111-1111" has 16 digits and passes when Visa is
        // detected and chosen.
        if (card_type_spin.getSelectedItemPosition() >= 3) {
            if (cardNo.length() == 0) {
                isValid = false;
                card_no_edt.setError("You can't leave this empty. ");

            } else if (cardNo.length() < 15) {
                isValid = false;
                card_no_edt.setError("Please Enter valid Card Number ");
            } else if (card != card_type_spin.getSelectedItemPosition()) {
                isValid = false;
                card_no_edt.setError("Please Enter valid Card Number ");
                card_no_edt.requestFocus();
                card_type_spin.setError("Select Valid Credit Card Type.");
            }
        } else {
            if (cardNo.length() == 0) {
                isValid = false;
                card_no_edt.setError("You can't leave this empty. ");

            } else if (cardNo.length() > 16) {
                isValid = false;
                card_no_edt.setError("Please Enter valid Card Number ");
            } else if (cardNo.length() < 16) {
                isValid = false;
                card_no_edt.setError("Please Enter valid Card Number ");
            } else if (card != card_type_spin.getSelectedItemPosition()) {
                isValid = false;
                card_no_edt.setError("Please Enter valid Card Number ");
                card_no_edt.requestFocus();
                card_type_spin.setError("Select Valid Credit Card Type.");
            }
        }
        if (card_name_edt.getText().toString().trim().length() == 0) {
            isValid = false;
            card_name_edt.setError("You can't leave this empty.");
        } else if (card_name_edt.getText().toString().trim().length() < 3) {
            isValid = false;
            card_name_edt.setError("Please Enter valid Card Name");
        }

        if (exp_month_edt.getText().toString().trim().length() == 0) {
            isValid = false;
            exp_month_edt.setError("You can't leave this empty.");
        } else if (Integer.parseInt(exp_month_edt.getText().toString().trim()) > 12 || Integer.parseInt(exp_month_edt.getText().toString().trim()) < 1) {
            isValid = false;
            exp_month_edt.setError("Please Enter valid Month");
        }

        if (exp_year_edt.getText().toString().trim().length() == 0) {
            isValid = false;
            exp_year_edt.setError("You can't leave this empty.");
        } else if (Integer.parseInt(exp_year_edt.getText().toString().trim()) > 2050) {
            isValid = false;
            exp_year_edt.setError("Please Enter valid Year");
        }

        if (cvv_edt.getText().toString().trim().length() == 0) {
            isValid = false;
            cvv_edt.setError("Please Enter valid CVV.");
        } else if (cvv_edt.getText().toString().trim().length() < 3) {
            isValid = false;
            cvv_edt.setError("Please Enter valid CVV.");
        } else if (Integer.parseInt(cvv_edt.getText().toString().trim()) == 0) {
            isValid = false;
            cvv_edt.setError("Please Enter valid CVV.");
        }

        // An unchecked agreement box shows a dialog in addition to any field errors.
        if (!(agree_chkbx.isChecked())) {
            new MaterialDialog.Builder(EfileServiceFeeSummary.this)
                    .title("Error Message !")
                    .content("Kindly Check Agree for Making Payment")
                    .negativeText(Html.fromHtml("<strong>Close</strong>"))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
            isValid = false;
        }
        return isValid;
    }


    private boolean Validation1() {
        // Checks the saved card path one step at a time. Only the first failing check shows a
        // dialog, and the result is true only when every check passes.
        boolean isValid = false;
        if (cardCvv == null) {
            new MaterialDialog.Builder(EfileServiceFeeSummary.this)
                    .title("Error Message !")
                    .content("Please Enter valid CVV.")
                    .negativeText(Html.fromHtml("<strong>Close</strong>"))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();

        } else if (cardCvv.length() < 3) {
            new MaterialDialog.Builder(EfileServiceFeeSummary.this)
                    .title("Error Message !")
                    .content("Please Enter valid CVV")
                    .negativeText(Html.fromHtml("<strong>Close</strong>"))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (cardCvv.equals("0000")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Error");
            builder.setMessage("Please enter valid CVV");
            builder.setPositiveButton("OK", null);
            builder.create().show();

        } else if (!(agree_chkbx.isChecked())) {
            new MaterialDialog.Builder(EfileServiceFeeSummary.this)
                    .title("Error Message !")
                    .content("Kindly Check Agree for Making Payment")
                    .negativeText(Html.fromHtml("<strong>Close</strong>"))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void setData() {
        createOrderBean = new CreateOrderBean();
        createOrderBean.setAmendmentTypeId(commonBean.getAmendmentTypeId());
        createOrderBean.setFirstName(card_name_edt.getText().toString().trim());
        createOrderBean.setCreditCardHolderName(card_name_edt.getText().toString().trim());
        // Dashes are removed so only digits are stored, and the card type is the spinner position
        // from 1 to 4.
        createOrderBean.setCreditCardNo(card_no_edt.getText().toString().trim().replace("-", ""));
        createOrderBean.setCreditCardType(card_type_spin.getSelectedItemPosition());
        createOrderBean.setMonth(Integer.parseInt(exp_month_edt.getText().toString().trim()));
        createOrderBean.setYear(Integer.parseInt(exp_year_edt.getText().toString().trim()));
        createOrderBean.setSecurityCodeNo(Integer.parseInt(cvv_edt.getText().toString().trim()));
        // The save flag is set only when the box is checked; otherwise the bean's own default
        // applies.
        if (save_card_chkbx.isChecked()) {
            createOrderBean.setIsSaveCard(true);
        }
    }

    private void setDataOld() {
        createOrderBean = new CreateOrderBean();
        // The saved card order fixes the amendment type at 0. Month, year and CVV are parsed from
        // the broadcast strings, and a missing value throws, which onClick catches.
        createOrderBean.setAmendmentTypeId(0);
        createOrderBean.setFirstName(cardName);
        createOrderBean.setCreditCardHolderName(cardName);
        createOrderBean.setCreditCardNo(cardNo);
        createOrderBean.setCreditCardType(cardType);
        createOrderBean.setMonth(Integer.parseInt(cardMonth));
        createOrderBean.setYear(Integer.parseInt(cardYear));
        createOrderBean.setSecurityCodeNo(Integer.parseInt(cardCvv));
        if (save_card_chkbx.isChecked()) {
            createOrderBean.setIsSaveCard(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.promo_code_chk:
                // The promo entry area is shown only while its checkbox is checked.
                if (isChecked) {
                    promo_code_layout.setVisibility(View.VISIBLE);
                } else {
                    promo_code_layout.setVisibility(View.GONE);
                }
                break;

            case R.id.agree_chkbx:
                // Checking or unchecking the agreement clears any error shown on it.
                agree_chkbx.setError(null);
                break;

            case R.id.manualcard:
                // Shows the manual entry fields and broadcasts the radio button's state on
                // "custom-message", on both checking and unchecking.
                cardLayout_1.setVisibility(View.VISIBLE);
                cardLayout_2.setVisibility(View.VISIBLE);
                cardLayout_3.setVisibility(View.VISIBLE);
                Boolean manualCard = manualCardRdBtn.isChecked();
                Intent intent = new Intent("custom-message");
                intent.putExtra("manualCard", manualCard);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
        }
    }
}
