/*
 * Builds one of two objects, depending on caseId. Case 0 yields a CardMappers made from four
 * card-related mappers. Any other caseId yields an AccountBankDetailsViewModel made from an
 * account repository, an exchange rate service, an error listener and an address formatter. Each
 * get() reads all four slots, B to E, in order, casts them to the chosen case's types and
 * constructs a new object.
 */
package app.di.provider2;

import app.account.details.AccountBankDetailsViewModel;
import app.factory.MembershipPlanMapper;
import app.presentation.error.ErrorListener;
import format.AddressFormatter;
import app.di.component2.AccountRepository;
import app.di.component2.ExchangeRateService;

public final class SessionProvider implements bo.a_2 {
    /**
     * Set once in the constructor. 0 selects CardMappers; every other value, including negatives,
     * selects the view model.
     */
    public final int caseId;

    public final bo.a_2 dependencyB;
    
    public final bo.a_2 dependencyC;
    
    public final bo.a_2 dependencyD;
    
    public final bo.a_2 dependencyE;
    
    public SessionProvider(final bo.a_2 dependencyB, final bo.a_2 dependencyC, final bo.a_2 dependencyD, final bo.a_2 dependencyE, final int caseId) {
        super();
        this.caseId = caseId;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
    }
    
    @Override
    public Object get() {
        switch (this.caseId) {
            case 0: {
                // These locals reuse the field names, so the fields are reached only through this.
                // Each slot must yield the type cast here, or get() throws ClassCastException.
                final CardDesignMapper dependencyB = (CardDesignMapper)this.dependencyB.get();
                final CardMaterialMapper dependencyC = (CardMaterialMapper)this.dependencyC.get();
                final CardTypeMapper dependencyD = (CardTypeMapper)this.dependencyD.get();
                final MembershipPlanMapper dependencyE = (MembershipPlanMapper)this.dependencyE.get();
                return new CardMappers(dependencyB, dependencyC, dependencyD, dependencyE);
            }
            default: {
                final AccountRepository dependencyB2 = (AccountRepository)this.dependencyB.get();
                final ExchangeRateService dependencyC2 = (ExchangeRateService)this.dependencyC.get();
                final ErrorListener dependencyD2 = (ErrorListener)this.dependencyD.get();
                final AddressFormatter dependencyE2 = (AddressFormatter)this.dependencyE.get();
                return new AccountBankDetailsViewModel(dependencyB2, dependencyC2, dependencyD2, dependencyE2);
            }
        }
    }
}
