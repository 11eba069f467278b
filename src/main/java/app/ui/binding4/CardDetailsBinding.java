/*
 * Binds a card-entry form to a DebitCardViewModel. Ten LiveData values feed the text, maximum
 * lengths, errors and the submit button's enabled state, and three InverseBindingListeners copy
 * typed text back into the view model. Changes travel through mDirtyFlags: onFieldChange,
 * setViewModel and invalidateAll set bits, and requestRebind schedules executeBindings, which
 * snapshots and clears the bits and refreshes only the views whose bits are set. A click on
 * submitButton runs onClick, which validates the card number with brand patterns and a Luhn
 * checksum, checks the expiry date and the CVV length, writes error strings into the view model,
 * and starts the submission when isEnabled is true.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import app.topup.debit.DebitCardViewModel;
import app.topup.debit.GoNextSuspendLambda;
import app.topup.debit.HandleErrorReference;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.callback.ClickListenerImpl;
import util.ObjectUtils;
import validation.CardValidator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class CardDetailsBinding extends CardDetailsBaseBinding implements ClickListenerImpl.ClickCallback {
    /**
     * Always null after the static block, since this layout includes no other bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar and nested scroll view ids to slots 8 and 9, so mapBindings returns those
     * views even though no expressions bind them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way binding for cardNumberLayout: each text change is stored into formattedCvv, the same
     * LiveData that executeBindings writes into that view, so both directions share one value.
     * Nothing is stored while viewModel or its LiveData is null.
     */
    public InverseBindingListener numberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CardDetailsBinding.this.cardNumberLayout);
            DebitCardViewModel viewModel = CardDetailsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> formattedCvv = viewModel.getFormattedCvv();
                if (formattedCvv != null) {
                    formattedCvv.setValue(text);
                }
            }
        }
    };
    /**
     * Stores cardDateLayout's text into formattedExpiry, which executeBindings also shows in that
     * view.
     */
    public InverseBindingListener dateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CardDetailsBinding.this.cardDateLayout);
            DebitCardViewModel viewModel = CardDetailsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> formattedExpiry = viewModel.getFormattedExpiry();
                if (formattedExpiry != null) {
                    formattedExpiry.setValue(text);
                }
            }
        }
    };
    /**
     * Stores cvvLayout's text into formattedCardNumber, which onClick later reads as the card
     * number and executeBindings shows in cvvLayout.
     */
    public InverseBindingListener cvvWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CardDetailsBinding.this.cvvLayout);
            DebitCardViewModel viewModel = CardDetailsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> formattedCardNumber = viewModel.getFormattedCardNumber();
                if (formattedCardNumber != null) {
                    formattedCardNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0 to 9 (values 1 to 512) mark a change in the LiveData registered under the matching
     * local field id. Bit 10 (1024) marks a new view model and bit 11 (2048) a full invalidation.
     * The starting value -1 is replaced by 2048 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with id 1 so that clicks reach onClick on this binding; it is attached to submitButton
     * only during a full rebind.
     */
    public final View.OnClickListener mCallback6;

    public CardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects ten views: the root LinearLayout at 0, the six input views at 1 to
        // 6, the button at 7, and the toolbar and scroll view from sViewsWithIds at 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of LiveData slots that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 10, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1], (NestedScrollView) bindings[9], (Button) bindings[7],
                (Toolbar) bindings[8]);
        // Clears the tags that mapBindings used to find these views.
        this.cardNumberLayout.setTag(null);
        this.cardNumberInput.setTag(null);
        this.cardDateLayout.setTag(null);
        this.cardDateInput.setTag(null);
        this.cvvLayout.setTag(null);
        this.cvvInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.mCallback6 = new ClickListenerImpl(this, 1);
        // Sets the full-invalidation bit and schedules the first executeBindings, which also
        // installs the watchers and the click listener.
        this.invalidateAll();
    }

    /**
     * Stores the new model and sets bit 1024. Every field mask in executeBindings includes that
     * bit, so the next pass rereads and re-registers all ten LiveData values from the new model.
     */
    @Override
    public void setViewModel(@Nullable DebitCardViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    /**
     * Runs three checks, and each one that fails writes an error string into the view model; it
     * then submits if isEnabled holds TRUE. A null viewModel makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        DebitCardViewModel viewModel = this.viewModel;
        boolean expiryValid = false;
        if (viewModel != null) {
            String cardNumber = viewModel.getFormattedCardNumber().getValue();
            CardValidator validator = viewModel.getAnalytics();
            Objects.requireNonNull(validator);
            boolean numberValid;
            // A missing card number fails without being checked.
            if (cardNumber == null) {
                numberValid = false;
            } else {
                // Removes matches of the validator's separator pattern and then any remaining
                // whitespace, giving the compact form used by the checksum. The brand patterns
                // below are matched against withoutSeparators, which may still hold whitespace.
                String withoutSeparators = validator.separatorPattern.pattern.matcher(cardNumber).replaceAll("");
                StringBuilder builder = new StringBuilder();
                int index = 0;
                while (index < withoutSeparators.length()) {
                    char charAt = withoutSeparators.charAt(index);
                    index++;
                    if (!kotlin.text.CharsKt.isWhitespace(charAt)) {
                        builder.append(charAt);
                    }
                }
                String compact = builder.toString();
                StringBuilder digitsBuilder = new StringBuilder();
                StringBuilder othersBuilder = new StringBuilder();
                // Splits the compact text into digits and all other characters; any non-digit
                // character makes the checksum fail below.
                int length = compact.length();
                int position = 0;
                while (position < length) {
                    char charAt = compact.charAt(position);
                    position++;
                    if (Character.isDigit(charAt)) {
                        digitsBuilder.append(charAt);
                        continue;
                    }
                    othersBuilder.append(charAt);
                }
                String digits = digitsBuilder.toString();
                String others = othersBuilder.toString();
                boolean checksumValid;
                // At least two digits and no other characters are needed, so a single digit or
                // text such as "12a4" is rejected before the checksum runs.
                if (digits.length() > 1 && others.length() == 0) {
                    // Luhn checksum over the digits, starting from the last one
                    ArrayList<Integer> digitList = new ArrayList<>(digits.length());
                    int digitIndex = 0;
                    while (digitIndex < digits.length()) {
                        char charAt = digits.charAt(digitIndex);
                        digitIndex++;
                        // Subtracting 48, the code of '0', turns each ASCII digit character into
                        // its value.
                        digitList.add(Integer.valueOf(charAt - 48));
                    }
                    // Counting from the rightmost digit, every second digit (odd index) is doubled
                    // and reduced mod 9, which equals the digit sum of the doubled value: 7 gives
                    // 14 % 9 = 5 = 1 + 4. A 9 is left as 9, because 18 also sums to 9 while 18 % 9
                    // would be 0. Example "18": reversed it is [8, 1], the 1 becomes 2, the sum is
                    // 10, and the number is valid.
                    Iterable reversed = kotlin.collections.CollectionsKt.reversed(digitList);
                    ArrayList<Integer> weighted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reversed, 10));
                    int weightIndex = 0;
                    for (Object item : reversed) {
                        int nextIndex = weightIndex + 1;
                        // Kotlin's guard, which throws once the index wraps past
                        // Integer.MAX_VALUE; the following throw null is never reached.
                        if (weightIndex < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int digit = ((Number) item).intValue();
                        if (weightIndex % 2 == 1 && digit < 9) {
                            digit = digit * 2 % 9;
                        }
                        weighted.add(Integer.valueOf(digit));
                        weightIndex = nextIndex;
                    }
                    int sum = 0;
                    for (Number number : weighted) {
                        sum += number.intValue();
                    }
                    // Valid when the weighted sum is a multiple of 10.
                    checksumValid = sum % 10 == 0;
                } else {
                    checksumValid = false;
                }

                // The non-short-circuit | evaluates every pattern; a match with any one of the
                // sixteen is enough.
                boolean brandMatches = CardValidator.brand1.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand2.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand3.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand4.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand5.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand6.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand7.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand8.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand9.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand10.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand11.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand12.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand13.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand14.pattern.matcher(withoutSeparators).matches()
                        | CardValidator.brand15.pattern.matcher(withoutSeparators).matches();
                // The number passes only if a brand pattern matches and the checksum holds.
                numberValid = (CardValidator.brand16.pattern.matcher(withoutSeparators).matches() | brandMatches) & checksumValid;
            }

            // The error text goes into the cardNumber LiveData, from which executeBindings sets it
            // as the error of cvvInput.
            if (!numberValid) {
                viewModel.getCardNumber().setValue(viewModel.getStringRes(tech.prirelix.global.R.string.topUp_label_cardDetailsNumberError));
            }

            String expiry = viewModel.getFormattedExpiry().getValue();
            // The expiry is parsed only when its length equals expiryMaxLength; otherwise,
            // including when the expiry is null, expiryValid stays false.
            if (ObjectUtils.areEqual(expiry == null ? null : Integer.valueOf(expiry.length()), viewModel.getExpiryMaxLength().getValue())) {
                // With the slash removed, "07/31" becomes "0731": month is the first two
                // characters (7) and year is the rest (31). A non-digit in either part makes
                // parseInt throw.
                String expiryDigits = kotlin.text.StringsKt.replace(String.valueOf(expiry), "/", "", false);
                // Calendar.get(1) is the YEAR field, and % 100 keeps its last two digits for
                // comparison with the two-digit year.
                int currentYear = Calendar.getInstance().get(1) % 100;
                int month = Integer.parseInt(kotlin.text.StringsKt.substring(expiryDigits, new kotlin.ranges.IntRange(0, 1)));
                int year = Integer.parseInt(expiryDigits.substring(2));
                // The month must be 1 to 12 and the year no earlier than the current one. Below,
                // get(2) is the zero-based MONTH field, so in March (2) months 3 and later pass
                // and month 2 fails.
                boolean inRange = (1 <= month && month < 13) & (year >= currentYear);
                // In the current year the month must not have passed yet
                expiryValid = inRange && year == currentYear
                        ? (month > Calendar.getInstance().get(2)) & inRange
                        : inRange;
                // Stored before validity is final; the block below clears them again if the expiry
                // failed.
                viewModel.setExpiryMonth(month);
                viewModel.setExpiryYear(year);
            }

            // Also reached when the length check above failed, so month and year end up null for
            // any rejected expiry.
            if (!expiryValid) {
                viewModel.setExpiryMonth(null);
                viewModel.setExpiryYear(null);
                viewModel.getCardExpiry().setValue(viewModel.getStringRes(tech.prirelix.global.R.string.topUp_label_cardDetailsDateError));
            }

            String cvv = viewModel.getFormattedCvv().getValue();
            // The CVV is checked only by length, which must equal cvvMaxLength exactly. A null CVV
            // counts as a null length, which fails against a non-null maximum.
            if (!ObjectUtils.areEqual(cvv != null ? Integer.valueOf(cvv.length()) : null, viewModel.getCvvMaxLength().getValue())) {
                viewModel.getCardCvv().setValue(viewModel.getStringRes(tech.prirelix.global.R.string.topUp_label_cardDetailsCvvError));
            }

            // Submission depends only on isEnabled holding TRUE; null or false ends the click
            // after the checks.
            if (ObjectUtils.areEqual(viewModel.isEnabled().getValue(), Boolean.TRUE)) {
                String formattedNumber = viewModel.getFormattedCardNumber().getValue();
                // A null value in this or the next checks throws IllegalStateException instead of
                // submitting.
                if (formattedNumber == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                // Month and year come from the setters in the expiry check, so they are null
                // unless that check passed.
                Number expiryMonth = viewModel.getExpiryMonth();
                if (expiryMonth == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                int month = expiryMonth.intValue();
                Number expiryYear = viewModel.getExpiryYear();
                if (expiryYear == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                // The stored year has two digits; adding 2000 gives the full year that is sent on,
                // so 31 becomes 2031.
                int fullYear = expiryYear.intValue() + 2000;
                String cvvValue = viewModel.getFormattedCvv().getValue();
                if (cvvValue == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                // Bundles the number, month, full year and CVV into a lambda, which is passed to
                // executeIn together with viewModelScope, the error listener and a
                // HandleErrorReference on the same view model.
                GoNextSuspendLambda goNext = new GoNextSuspendLambda(viewModel, formattedNumber, month, fullYear, cvvValue);
                viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorListener(), false,
                        new HandleErrorReference(viewModel), null, null, goNext::invoke);
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets its bit again for the next one. Each LiveData is reread only when its own bit, bit 10
     * or bit 11 is set. Each mask combines those three bits, for example 3073 = 2048 + 1024 + 1
     * for formattedCardNumber.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DebitCardViewModel viewModel = this.viewModel;
        String cardNumberText;
        String cardNumberError;
        int cardNumberMaxLength;
        int expiryMaxLength;
        String expiryText;
        String cvvText;
        String expiryError;
        String cvvError;
        boolean enabled;
        int cvvMaxLength;
        // 4095 covers all twelve bits; when none is set, every value keeps its default and no view
        // is touched below.
        if ((dirtyFlags & 4095L) != 0L) {
            if ((dirtyFlags & 3073L) != 0L) {
                LiveData<String> formattedCardNumber;
                if (viewModel != null) {
                    formattedCardNumber = viewModel.getFormattedCardNumber();
                } else {
                    formattedCardNumber = null;
                }

                // Registering under slot 0 observes this LiveData, so its changes call
                // onFieldChange(0, ...), which sets bit 1; passing null drops any earlier
                // observation in that slot.
                this.updateLiveDataRegistration(0, formattedCardNumber);
                if (formattedCardNumber != null) {
                    cardNumberText = formattedCardNumber.getValue();
                } else {
                    cardNumberText = null;
                }
            } else {
                cardNumberText = null;
            }

            if ((dirtyFlags & 3074L) != 0L) {
                LiveData<String> cardNumber;
                if (viewModel != null) {
                    cardNumber = viewModel.getCardNumber();
                } else {
                    cardNumber = null;
                }

                this.updateLiveDataRegistration(1, cardNumber);
                if (cardNumber != null) {
                    cardNumberError = cardNumber.getValue();
                } else {
                    cardNumberError = null;
                }
            } else {
                cardNumberError = null;
            }

            if ((dirtyFlags & 3076L) != 0L) {
                LiveData<Boolean> isEnabled;
                if (viewModel != null) {
                    isEnabled = viewModel.isEnabled();
                } else {
                    isEnabled = null;
                }

                this.updateLiveDataRegistration(2, isEnabled);
                // safeUnbox turns a null Boolean into false, so the button stays disabled while no
                // value is set.
                enabled = ViewDataBinding.safeUnbox(isEnabled != null ? isEnabled.getValue() : null);
            } else {
                enabled = false;
            }

            if ((dirtyFlags & 3080L) != 0L) {
                LiveData<Integer> cardNumberMaxLengthData;
                if (viewModel != null) {
                    cardNumberMaxLengthData = viewModel.getCardNumberMaxLength();
                } else {
                    cardNumberMaxLengthData = null;
                }

                this.updateLiveDataRegistration(3, cardNumberMaxLengthData);
                // A null maximum length unboxes to 0.
                cardNumberMaxLength = ViewDataBinding.safeUnbox(cardNumberMaxLengthData != null ? cardNumberMaxLengthData.getValue() : null);
            } else {
                cardNumberMaxLength = 0;
            }

            if ((dirtyFlags & 3088L) != 0L) {
                LiveData<String> cardExpiry;
                if (viewModel != null) {
                    cardExpiry = viewModel.getCardExpiry();
                } else {
                    cardExpiry = null;
                }

                this.updateLiveDataRegistration(4, cardExpiry);
                if (cardExpiry != null) {
                    expiryError = cardExpiry.getValue();
                } else {
                    expiryError = null;
                }
            } else {
                expiryError = null;
            }

            if ((dirtyFlags & 3104L) != 0L) {
                LiveData<String> formattedCvv;
                if (viewModel != null) {
                    formattedCvv = viewModel.getFormattedCvv();
                } else {
                    formattedCvv = null;
                }

                this.updateLiveDataRegistration(5, formattedCvv);
                if (formattedCvv != null) {
                    cvvText = formattedCvv.getValue();
                } else {
                    cvvText = null;
                }
            } else {
                cvvText = null;
            }

            if ((dirtyFlags & 3136L) != 0L) {
                LiveData<String> cardCvv;
                if (viewModel != null) {
                    cardCvv = viewModel.getCardCvv();
                } else {
                    cardCvv = null;
                }

                this.updateLiveDataRegistration(6, cardCvv);
                if (cardCvv != null) {
                    cvvError = cardCvv.getValue();
                } else {
                    cvvError = null;
                }
            } else {
                cvvError = null;
            }

            if ((dirtyFlags & 3200L) != 0L) {
                LiveData<Integer> expiryMaxLengthData;
                if (viewModel != null) {
                    expiryMaxLengthData = viewModel.getExpiryMaxLength();
                } else {
                    expiryMaxLengthData = null;
                }

                this.updateLiveDataRegistration(7, expiryMaxLengthData);
                expiryMaxLength = ViewDataBinding.safeUnbox(expiryMaxLengthData != null ? expiryMaxLengthData.getValue() : null);
            } else {
                expiryMaxLength = 0;
            }

            if ((dirtyFlags & 3328L) != 0L) {
                LiveData<Integer> cvvMaxLengthData;
                if (viewModel != null) {
                    cvvMaxLengthData = viewModel.getCvvMaxLength();
                } else {
                    cvvMaxLengthData = null;
                }

                this.updateLiveDataRegistration(8, cvvMaxLengthData);
                cvvMaxLength = ViewDataBinding.safeUnbox(cvvMaxLengthData != null ? cvvMaxLengthData.getValue() : null);
            } else {
                cvvMaxLength = 0;
            }

            if ((dirtyFlags & 3584L) != 0L) {
                LiveData<String> formattedExpiry;
                if (viewModel != null) {
                    formattedExpiry = viewModel.getFormattedExpiry();
                } else {
                    formattedExpiry = null;
                }

                this.updateLiveDataRegistration(9, formattedExpiry);
                if (formattedExpiry != null) {
                    expiryText = formattedExpiry.getValue();
                } else {
                    expiryText = null;
                }
            } else {
                expiryText = null;
            }
        } else {
            expiryText = null;
            cardNumberText = null;
            cardNumberError = null;
            cvvMaxLength = 0;
            enabled = false;
            cardNumberMaxLength = 0;
            cvvError = null;
            expiryError = null;
            expiryMaxLength = 0;
            cvvText = null;
        }

        // Views are updated only for the bits that are set. For example, a new formattedCvv value
        // sets bit 32 via onFieldChange(5); 32 & 3104 is non-zero, so only the text of
        // cardNumberLayout is replaced.
        if ((dirtyFlags & 3328L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.cardNumberLayout, cvvMaxLength);
        }

        if ((dirtyFlags & 3104L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberLayout, cvvText);
        }

        // Bit 2048 is set only by invalidateAll, so the three watchers and the click listener are
        // attached once per full invalidation, not on every value change.
        if ((dirtyFlags & 2048L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.cardNumberLayout, null, null, null, this.numberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cardDateLayout, null, null, null, this.dateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.cvvLayout, null, null, null, this.cvvWatcher);
            this.submitButton.setOnClickListener(this.mCallback6);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            // Error text from cardCvv is shown on cardNumberInput, and a null value removes the
            // error.
            this.cardNumberInput.setError(cvvError);
        }

        if ((dirtyFlags & 3200L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.cardDateLayout, expiryMaxLength);
        }

        if ((dirtyFlags & 3584L) != 0L) {
            TextViewBindingAdapter.setText(this.cardDateLayout, expiryText);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            this.cardDateInput.setError(expiryError);
        }

        if ((dirtyFlags & 3080L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.cvvLayout, cardNumberMaxLength);
        }

        if ((dirtyFlags & 3073L) != 0L) {
            TextViewBindingAdapter.setText(this.cvvLayout, cardNumberText);
        }

        if ((dirtyFlags & 3074L) != 0L) {
            this.cvvInput.setError(cardNumberError);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            this.submitButton.setEnabled(enabled);
        }

    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags rather than adding to them; bit 2048 alone is enough because every mask
     * in executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    /**
     * Called when a registered LiveData changes: localFieldId is its slot from
     * updateLiveDataRegistration, and fieldId 0 means the value changed. Slot n sets bit 1 << n,
     * from 1 for slot 0 to 512 for slot 9, and returning true tells the base class to schedule a
     * rebind. Any other slot or field id returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                }

                return handled;
            case 1:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                }

                return handled;
            case 2:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                }

                return handled;
            case 3:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                }

                return handled;
            case 4:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                }

                return handled;
            case 5:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                }

                return handled;
            case 6:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                }

                return handled;
            case 7:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                }

                return handled;
            case 8:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                }

                return handled;
            case 9:
                object = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                    }
                }

                return handled;
            default:
                return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 match the casts of bindings[8] and bindings[9] in the constructor.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.nestedScrollView, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof DebitCardViewModel) {
            setViewModel((DebitCardViewModel) variable);
            return true;
        }
        // Any other object, null included, is rejected and the current view model is kept.
        return false;
    }
}
