/*
 * Collects card details and turns them into a Braintree payment nonce that is handed back to the
 * calling activity as its result. setValues fills the translated texts and starts the client-token
 * request. A successful reply creates the BraintreeFragment from the server's token. Tapping
 * continue checks the fields, tokenizes a CardBuilder through that fragment and registers
 * listeners. The nonce listener returns the nonce and holder name with RESULT_OK and finishes, and
 * the error listener hides progress and shows messages. FourDigitCardFormatWatcher keeps the card
 * number grouped as 0000-0000-0000-0000 while the user types.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PaymentCardsAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.braintree.BrainTreeModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class BrainTreeCheckOutActivity extends AppCompatActivity  implements View.OnClickListener{
    private ImageView back_icon;
    private TextView sendSmsBtnTv;
    private EditText et_card_number, et_expire_date, et_name, et_cvv_code;
    private ProgressBar progressBar;
    private RecyclerView rv_cards;
    private LinearLayout send_sms_btn;
    /**
     * Client token from the server; stays empty until the fetch returns one.
     */
    private String brainTreeToken = "";
    private Call<BrainTreeModel> braintreeFetchCall;
    /**
     * Null until the token fetch succeeds and newInstance does not throw; onClick refuses to
     * tokenize while it is null.
     */
    private BraintreeFragment braintreeFragment;
    /**
     * Nonce from the last successful tokenization, passed back in the result intent.
     */
    private String card_nounce = "";
    /**
     * Body of the latest token response.
     */
    BrainTreeModel branTreeModel;
    private CardBuilder cardBuilder;
    /**
     * Loaded in setValues; onClick and the error listener read their messages from it.
     */
    Translations translations;
    /**
     * Drawable ids of the accepted card brands, in display order, for the icon grid.
     */
    ArrayList<Integer> array_image = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_braintree_checkout);
        // setViews has to run first, because setValues writes into those views and starts the
        // fetch that toggles progressBar.
        setViews();
        setValues();
        setActions();
    }

    private void setViews() {
        back_icon = findViewById(R.id.back_btn);
        sendSmsBtnTv = findViewById(R.id.send_sms_btn_tv);
        et_card_number = findViewById(R.id.et_card_number);
        et_expire_date = findViewById(R.id.et_expire_date);
        et_name = findViewById(R.id.et_name);
        et_cvv_code = findViewById(R.id.et_cvv_code);
        send_sms_btn = findViewById(R.id.send_sms_btn);
        progressBar = findViewById(R.id.progress_bar);
        rv_cards=(RecyclerView) findViewById(R.id.rv_cards);

        // The eight icons take indexes 0 to 7 in order, which gives two full rows in the
        // four-column grid set below.
        array_image.add(0, R.drawable.ic_visa);
        array_image.add(1, R.drawable.ic_master);
        array_image.add(2, R.drawable.ic_maestro);
        array_image.add(3, R.drawable.ic_jcb);
        array_image.add(4, R.drawable.ic_discover);
        array_image.add(5, R.drawable.ic_amex);
        array_image.add(6, R.drawable.ic_diners);
        array_image.add(7, R.drawable.ic_unionpay);


        rv_cards.setLayoutManager(new GridLayoutManager(BrainTreeCheckOutActivity.this, 4));
        rv_cards.setNestedScrollingEnabled(false);
        rv_cards.setHasFixedSize(true);

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleview_horizental_divider));

        PaymentCardsAdapter adapter = new PaymentCardsAdapter(this,array_image);
        rv_cards.setAdapter(adapter);
    }

    private void setValues() {
        translations=Utility.getAllTranslations(this);

        sendSmsBtnTv.setText(Utility.getStringFromJson(this,translations.getContinue_topayment_text()));
        //set titlle from intent data
        TextView textViewtitle = findViewById(R.id.toolbar_title_text);
        // A missing "title" extra gives null, which TextView shows as empty text.
        textViewtitle.setText(getIntent().getStringExtra("title"));
        TextView txtPayAbleVia = findViewById(R.id.txtAcceptableCards);

        txtPayAbleVia.setText(Utility.getStringFromJson(this,translations.getAcceptable_credit_cards()));

        TextView txtMasterCardCardLine = findViewById(R.id.txtCardInfo);

        txtMasterCardCardLine.setText(Utility.getStringFromJson(this,translations.getCard_info_below()));
        et_name.setHint(Utility.getStringFromJson(this,translations.getEnter_name_text()));
        et_card_number.setHint(Utility.getStringFromJson(this,translations.getEnter_cc_number_text()));
        et_expire_date.setHint(Utility.getStringFromJson(this,translations.getEnter_cc_expiry_text()));
        et_cvv_code.setHint(Utility.getStringFromJson(this,translations.getEnter_cvv_text()));
        // The token request starts as soon as the screen is filled, so the fragment is usually
        // ready by the time the user finishes typing.
        fetchBrainTreeClientTokenReq();
    }

    private void setActions() {
        back_icon.setOnClickListener(this);
        send_sms_btn.setOnClickListener(this);

        // The card number gets the grouping watcher, and the expiry field gets the inline watcher
        // that inserts a slash.
        et_card_number.addTextChangedListener(new FourDigitCardFormatWatcher());
        et_expire_date.addTextChangedListener(new TextWatcher() {
            // Length before each edit, kept to tell typing apart from deleting.
            int prevLen = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                prevLen = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // A slash is added only when the text grows to exactly two characters. Typing "1"
                // then "2" gives prevLen 1 and length 2, so the field becomes "12/". Backspacing
                // "12/" to "12" gives prevLen 3, so no slash is re-added and deletion works. The
                // setText call re-enters this watcher with prevLen 2 and length 3, so it does not
                // loop.
                if (prevLen < length && length == 2) {
                    String expiry = et_expire_date.getText().toString();
                    et_expire_date.setText(expiry + "/");
                    // Pre-incrementing moves the cursor past the new slash, to position 3.
                    et_expire_date.setSelection(++length);
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        Utility.doubleClickHandler(v);
        if (v ==  back_icon) {
            finish();
        } else if (v == send_sms_btn) {
            // Fields are checked in the order card number, expiry, CVV, and only the first empty
            // one is reported. The holder name is not checked and may come back empty.
            if (TextUtils.isEmpty(et_card_number.getText().toString())) {
                Toast.makeText(this, Utility.getStringFromJson(this,translations.getCc_not_empty_text()), Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(et_expire_date.getText().toString())) {
                Toast.makeText(this,  Utility.getStringFromJson(this,translations.getExpiry_not_empty_text()), Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(et_cvv_code.getText().toString())) {
                Toast.makeText(this,  Utility.getStringFromJson(this,translations.getCvv_not_empty_text()), Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Progress is shown before tokenizing and is hidden again by the error listener or
                // by the checks below.
                if (progressBar != null) {
                    if (progressBar.getVisibility() != View.VISIBLE) progressBar.setVisibility(View.VISIBLE);
                }
                // Strips spaces and the '-' dividers from the card formatter before passing the
                // number on.
                String cardNo = et_card_number.getText().toString().replace(" ", "").replace("-", "");
                cardBuilder = new CardBuilder();
                cardBuilder
                        .cardNumber(cardNo)
                        .expirationDate(et_expire_date.getText().toString().trim())
                        .cvv(et_cvv_code.getText().toString())
                        .build();
                // The fragment is still null when the token fetch is pending, failed, returned
                // FAILURE or threw on creation. In that case progress is hidden and a generic
                // error is shown.
                if (braintreeFragment == null) {
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, Utility.getStringFromJson(this,translations.getSomething_went_wrong()), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Tokenization runs asynchronously. Its outcome reaches the listeners registered
                // next, on the same fragment.
                Card.tokenize(braintreeFragment, cardBuilder);
                brainTreeListners();
            }
        }
    }

    /**
     * Registers two listeners on braintreeFragment. One is for a created nonce, which ends the
     * activity with a result, and one is for errors, which keeps the user on the form.
     */
    private void brainTreeListners() {
        braintreeFragment.addListener(new PaymentMethodNonceCreatedListener() {
            @Override
            public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                // Return the card nonce and holder name to the caller
                if (paymentMethodNonce instanceof CardNonce) {
                    String getNonceStr = paymentMethodNonce.getNonce();
                    card_nounce = getNonceStr;
                    Intent intent = new Intent();
                    intent.putExtra("card_nounce", card_nounce);
                    intent.putExtra("CardHolderName", et_name.getText().toString());
                    // RESULT_OK with the "card_nounce" and "CardHolderName" extras is how the
                    // nonce reaches the activity that started this one.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        braintreeFragment.addListener(new BraintreeErrorListener() {
            @Override
            public void onError(Exception error) {
                if (progressBar != null) {
                    if (progressBar.getVisibility() == View.VISIBLE)
                        progressBar.setVisibility(View.GONE);
                }
                // For ErrorWithResponse, the "creditCard" errors are read first and then the
                // nested "expirationMonth" errors under them. The first field message of each is
                // toasted, so up to two toasts appear. Other exceptions get the generic translated
                // message.
                if (error instanceof ErrorWithResponse) {
                    ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;
                    BraintreeError cardError = errorWithResponse.errorFor("creditCard");
                    BraintreeError numberError = cardError != null ? cardError.errorFor("expirationMonth") : null;
                    if (numberError != null && !numberError.getFieldErrors().isEmpty()) {
                        Toast.makeText(BrainTreeCheckOutActivity.this, numberError.getFieldErrors().get(0).getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (cardError != null && !cardError.getFieldErrors().isEmpty()) {
                        Toast.makeText(BrainTreeCheckOutActivity.this, cardError.getFieldErrors().get(0).getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(BrainTreeCheckOutActivity.this, Utility.getStringFromJson(BrainTreeCheckOutActivity.this,translations.getSomething_went_wrong()), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Requests a Braintree client token using the stored client id, API key and login session id.
     * The session id is sent as a string. Progress stays visible until a response or failure
     * arrives.
     */
    private void fetchBrainTreeClientTokenReq() {
        if (progressBar != null) {
            if (progressBar.getVisibility() != View.VISIBLE) progressBar.setVisibility(View.VISIBLE);
        }
        braintreeFetchCall = RestClient.getInstance(BrainTreeCheckOutActivity.this).getApiService().brainTreeFetchToken(Utility.getClientId(BrainTreeCheckOutActivity.this),
                Utility.getApiKey(BrainTreeCheckOutActivity.this), String.valueOf(Utility.getLoginSessionId(BrainTreeCheckOutActivity.this)));
        braintreeFetchCall.enqueue(new Callback<BrainTreeModel>() {

            @Override
            public void onResponse(Call<BrainTreeModel> call, final Response<BrainTreeModel> response) {
                // Utility.isFailure receives the HTTP code and this handler. Its onFailure
                // re-sends the same request, and goDefault processes the reply.
                Utility.isFailure(BrainTreeCheckOutActivity.this, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        fetchBrainTreeClientTokenReq();
                    }

                    @Override
                    public void goDefault() {
                        // Only a successful HTTP reply is read. A body status of "FAILURE" shows
                        // the server message, and any other status creates the fragment when a
                        // token is present.
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            BrainTreeCheckOutActivity.this.branTreeModel = response.body();
                            if (branTreeModel.getStatus().equals("FAILURE")) {
                                Toast.makeText(BrainTreeCheckOutActivity.this, branTreeModel.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                if (branTreeModel.getData().getToken() != null) {
                                    brainTreeToken = branTreeModel.getData().getToken();
                                    try {
                                        // newInstance attaches the Braintree fragment to this
                                        // activity with the token. If it throws
                                        // InvalidArgumentException, braintreeFragment stays null
                                        // and later taps on continue show the generic error.
                                        braintreeFragment = BraintreeFragment.newInstance(BrainTreeCheckOutActivity.this, brainTreeToken);
                                    } catch (InvalidArgumentException invalidArgumentException) {
                                        invalidArgumentException.fillInStackTrace();
                                    }
                                }
                            }

                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<BrainTreeModel> call, Throwable t) {
                // On a network failure only the progress is hidden, so braintreeFragment remains
                // null.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void checkOut() {
    }

    /**
     * Static, so it holds no reference to the activity. After each change, text that is not a
     * valid prefix of the grouped pattern is rebuilt from its first 16 digits.
     */
    public static class FourDigitCardFormatWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing.
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Check if input is correct
            if (!isInputCorrect(s, 19, 5, DIVIDER)) {
                // Calling replace re-enters afterTextChanged, but the rebuilt text passes the
                // check, so the recursion stops after one pass. For example, typing a fifth digit
                // into "1234" gives "12345". Index 4 is not '-', so the text becomes "1234-5".
                s.replace(0, s.length(), buildCorrectString(getDigitArray(s, 16), 4, DIVIDER));

            }
        }

        private static final int TOTAL_SYMBOLS = 19; // size of pattern 0000-0000-0000-0000
        private static final int TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4
        private static final int DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1
        private static final int DIVIDER_POSITION = DIVIDER_MODULO - 1; // means divider position is every 4th symbol beginning with 0
        private static final char DIVIDER = '-';

        /**
         * Check if input is correct
         *
         * @param s                   text for check
         * @param size                maximum length of text
         * @param dividerPosition     position of divider
         * @param divider             divider
         * @return {@code true} if input is correct, {@code false} in other case
         */
        private boolean isInputCorrect(Editable s, int size, int dividerPosition, char divider) {
            // Length may not exceed size. Indexes where (i + 1) % dividerPosition is 0, which are
            // 4, 9 and 14 for 5, must be the divider, and every other index must be a digit. Empty
            // text passes because the loop never runs.
            boolean isCorrect = s.length() <= size;
            for (int i = 0; i < s.length(); i++) {
                if (i > 0 && (i + 1) % dividerPosition == 0) {
                    isCorrect &= divider == s.charAt(i);
                } else {
                    isCorrect &= Character.isDigit(s.charAt(i));
                }
            }
            return isCorrect;
        }

        /**
         * Build corrected string
         *
         * @param digits              array of digits
         * @param dividerPosition     number of digits between divider
         * @param divider             divider char
         * @return corrected string
         */
        private String buildCorrectString(char[] digits, int dividerPosition, char divider) {
            final StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < digits.length; i++) {
                // Zero chars mark the unfilled slots left by getDigitArray, so fewer than 16
                // digits give a shorter string.
                if (digits[i] != 0) {
                    formatted.append(digits[i]);
                    // A divider follows every fourth digit except the last slot. Sixteen digits
                    // give 19 characters with no trailing '-'. Eight digits give "1234-5678-",
                    // because index 7 is below 15.
                    if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                        formatted.append(divider);
                    }
                }
            }
            return formatted.toString();
        }

        /**
         * Get array of digits which are in text
         *
         * @param s           text contains digits
         * @param maxDigits   maximum number of digits which will be obtained from text
         * @return array of digits, appeared in text
         */
        private char[] getDigitArray(final Editable s, final int maxDigits) {
            // The new array starts zero-filled, and only the first index slots are written.
            // Non-digits such as spaces are skipped, and any digits past maxDigits are dropped.
            char[] digits = new char[maxDigits];
            int index = 0;
            for (int i = 0; i < s.length() && index < maxDigits; i++) {
                char current = s.charAt(i);
                if (Character.isDigit(current)) {
                    digits[index] = current;
                    index++;
                }
            }
            return digits;
        }

    }
}
