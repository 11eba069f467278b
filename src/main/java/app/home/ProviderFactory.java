/*
 * Builds one of two view models on demand from five providers, and the kind fixed at construction
 * picks which one. For kind 0 the five provider values are read as user, config and record
 * repositories, an error listener and an amount formatter, and a HomeViewModel results. For any
 * other kind they are read as a context, an account repository, an error listener, a file
 * repository and an address formatter, and a ProfileViewModel results. Each get call reads all
 * five providers and constructs a new view model.
 */
package app.home;

import android.content.Context;

import app.di.component2.AccountRepository;
import app.di.component2.ConfigRepository;
import app.di.component2.FileRepository;
import app.di.component2.RecordRepository;
import app.di.component2.UserRepository;
import app.presentation.error.ErrorListener;
import bo.a_2;
import format.AddressFormatter;
import format.AmountFormatter;
import profile.info.ProfileViewModel;

public final class ProviderFactory implements a_2 {

    /**
     * Only 0 selects the HomeViewModel branch in get. Every other value, negatives included,
     * selects ProfileViewModel.
     */
    public final int kind;
    /**
     * What each provider must yield depends on kind. The casts in get are the only check, so a
     * provider of the wrong type fails there with ClassCastException.
     */
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;
    public final a_2 fourthProvider;
    public final a_2 fifthProvider;

    public ProviderFactory(a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider,
                    a_2 fourthProvider, a_2 fifthProvider, int kind)
    {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public Object get() {
        switch (this.kind) {
            case 0:
                // Provider order must follow the HomeViewModel constructor's parameter order,
                // since each slot is cast to a fixed type.
                UserRepository userRepository = (UserRepository) this.firstProvider.get();
                ConfigRepository configRepository = (ConfigRepository) this.secondProvider.get();
                RecordRepository recordRepository = (RecordRepository) this.thirdProvider.get();
                ErrorListener errorListener = (ErrorListener) this.fourthProvider.get();
                AmountFormatter amountFormatter = (AmountFormatter) this.fifthProvider.get();
                return new HomeViewModel(userRepository, configRepository, recordRepository, errorListener, amountFormatter);
            // Here the same five slots are reinterpreted for ProfileViewModel, so providers built
            // for kind 0 cannot be reused with another kind.
            default:
                Context context = (Context) this.firstProvider.get();
                AccountRepository accountRepository = (AccountRepository) this.secondProvider.get();
                ErrorListener errorListener1 = (ErrorListener) this.thirdProvider.get();
                FileRepository fileRepository = (FileRepository) this.fourthProvider.get();
                AddressFormatter addressFormatter = (AddressFormatter) this.fifthProvider.get();
                return new ProfileViewModel(context, accountRepository, errorListener1, fileRepository, addressFormatter);
        }
    }
}
