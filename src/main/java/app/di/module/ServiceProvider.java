/*
 * Supplies one of two objects through get(), chosen by caseId. The six provider slots are read in
 * order from B to G. Each result is cast to the type the chosen case expects, and all six values
 * go to that object's constructor. Nothing is cached, so every get() asks all six slots again and
 * returns a newly constructed object.
 */
package app.di.module;

import app.di.component2.CashbackService;
import app.di.component2.EventTracker;
import app.di.component2.OrderRepository;
import app.di.component2.SettingsRepository;
import app.presentation.error.ErrorListener;
import bankaccount.AccountTypeMapper;
import bankaccount.BankAccountMapper;
import dashboard.DashboardViewModelV2;
import format.AmountFormatter;
import locator.ServiceLocator;

/**
 * Case 0 builds BankAccountDataMapper; any other caseId builds DashboardViewModelV2 from the same
 * six slots.
 */
public final class ServiceProvider implements bo.a_2 {
    /**
     * Fixed at construction, so one instance always builds the same kind of object. Any value
     * other than 0, including negative ones, takes the default branch.
     */
    public final int caseId;

    /**
     * Each slot carries a different type depending on the case. For example, dependencyB must
     * yield a ServiceLocator for case 0 but an OrderRepository otherwise. A slot that returns the
     * other case's type fails with ClassCastException inside get().
     */
    public final bo.a_2 dependencyB;

    public final bo.a_2 dependencyC;

    public final bo.a_2 dependencyD;

    public final bo.a_2 dependencyE;

    public final bo.a_2 dependencyF;

    public final bo.a_2 dependencyG;

    public ServiceProvider(bo.a_2 dependencyB, bo.a_2 dependencyC, bo.a_2 dependencyD, bo.a_2 dependencyE,
            bo.a_2 dependencyF, bo.a_2 dependencyG, int caseId) {
        this.caseId = caseId;
        this.dependencyB = dependencyB;
        this.dependencyC = dependencyC;
        this.dependencyD = dependencyD;
        this.dependencyE = dependencyE;
        this.dependencyF = dependencyF;
        this.dependencyG = dependencyG;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0: {
                ServiceLocator firstLocator = (ServiceLocator) this.dependencyB.get();
                ServiceLocator secondLocator = (ServiceLocator) this.dependencyC.get();
                ServiceLocator thirdLocator = (ServiceLocator) this.dependencyD.get();
                ServiceLocator fourthLocator = (ServiceLocator) this.dependencyE.get();
                BankAccountMapper bankAccountMapper = (BankAccountMapper) this.dependencyF.get();
                AccountTypeMapper accountTypeMapper = (AccountTypeMapper) this.dependencyG.get();
                // The four ServiceLocator slots B to E share one type, so swapping two of them
                // would still cast and construct without any error.
                return new BankAccountDataMapper(firstLocator, secondLocator, thirdLocator, fourthLocator,
                        bankAccountMapper, accountTypeMapper);
            }
            default: {
                OrderRepository orderRepository = (OrderRepository) this.dependencyB.get();
                EventTracker eventTracker = (EventTracker) this.dependencyC.get();
                CashbackService cashbackService = (CashbackService) this.dependencyD.get();
                ErrorListener errorListener = (ErrorListener) this.dependencyE.get();
                AmountFormatter amountFormatter = (AmountFormatter) this.dependencyF.get();
                SettingsRepository settingsRepository = (SettingsRepository) this.dependencyG.get();
                return new DashboardViewModelV2(orderRepository, eventTracker, cashbackService, errorListener,
                        amountFormatter, settingsRepository);
            }
        }
    }
}
