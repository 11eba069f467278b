// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/BillingApi
// (membership plans and bundles, their options ("sub-configurations") per limit group, the
// customer's plans, fees and limits, ordering, cancelling and reactivating a plan).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plan catalogue is held by the server; each customer's plans (their status and the option
 * chosen in each limit group) are kept per customer. Every customer starts on the free base plan.
 * A paid plan or a dearer option is charged pro rata for the rest of the month from the primary
 * account, refused when the balance is not enough. A chosen option raises the matching limit of
 * the fees and limits. Cancelling leaves the plan running until the next billing date
 * (PENDING_DOWNGRADE); reactivating before then makes it ACTIVE again. A customer who holds
 * MAX_CARDS cards can order no other: the plans are then not available.
 */
final class MembershipApiHandler {

    /** An option of a limit group: its monthly price and the limit it gives. */
    static final class SubConfig {
        final String group;
        final String code;
        final String description;
        final BigDecimal price;
        final BigDecimal limitInEuro;
        final int limitInCount;

        SubConfig(String group, String code, String description, String price, String limitInEuro, int limitInCount) {
            this.group = group;
            this.code = code;
            this.description = description;
            this.price = new BigDecimal(price);
            this.limitInEuro = limitInEuro == null ? null : new BigDecimal(limitInEuro);
            this.limitInCount = limitInCount;
        }
    }

    static final class Plan {
        final String code;
        final String name;
        /** MEMBERSHIP plans replace each other; BUNDLE plans come on top of the membership. */
        final String planType;
        final BigDecimal fee;
        final String notes;
        final List<SubConfig> subConfigs = new ArrayList<>();

        Plan(String code, String name, String planType, String fee, String notes) {
            this.code = code;
            this.name = name;
            this.planType = planType;
            this.fee = new BigDecimal(fee);
            this.notes = notes;
        }

        SubConfig subConfig(String code) {
            for (SubConfig s : subConfigs) if (s.code.equals(code)) return s;
            return null;
        }

        List<String> groups() {
            List<String> groups = new ArrayList<>();
            for (SubConfig s : subConfigs) if (!groups.contains(s.group)) groups.add(s.group);
            return groups;
        }

        /** The group's first option, the one a new subscriber gets. */
        SubConfig first(String group) {
            for (SubConfig s : subConfigs) if (s.group.equals(group)) return s;
            return null;
        }
    }

    /** A limit of the fees and limits with its base values. */
    static final class Limit {
        final String code;
        final BigDecimal amountLimit;
        final Integer countLimit;
        final String extraPercentageCharge;
        final BigDecimal extraAbsoluteCharge;

        Limit(String code, String amountLimit, Integer countLimit, String extraPercentageCharge, String extraAbsoluteCharge) {
            this.code = code;
            this.amountLimit = amountLimit == null ? null : new BigDecimal(amountLimit);
            this.countLimit = countLimit;
            this.extraPercentageCharge = extraPercentageCharge;
            this.extraAbsoluteCharge = extraAbsoluteCharge == null ? null : new BigDecimal(extraAbsoluteCharge);
        }
    }

    /** A customer's plan. */
    static final class CustomerPlan {
        final Plan plan;
        String status = "ACTIVE";
        /** The chosen option per limit group. */
        final Map<String, String> selected = new LinkedHashMap<>();

        CustomerPlan(Plan plan) {
            this.plan = plan;
        }
    }

    static final class Membership {
        final List<CustomerPlan> plans = new ArrayList<>();
        /** Used amount and count of each limit in the current month. */
        final Map<String, BigDecimal> amountConsumption = new HashMap<>();
        final Map<String, Integer> countConsumption = new HashMap<>();

        CustomerPlan plan(String code) {
            for (CustomerPlan p : plans) if (p.plan.code.equals(code)) return p;
            return null;
        }
    }

    static final String CURRENCY = "EUR";
    /** The most cards (cancelled ones not counted) a customer may hold; then no plan is available for another. */
    static final int MAX_CARDS = 5;

    private final Map<String, Plan> catalogue = new LinkedHashMap<>();
    private final List<Limit> limits = new ArrayList<>();
    private final Map<String, Membership> memberships = new HashMap<>();
    private final BackendState state;

    MembershipApiHandler(BackendState state) {
        this.state = state;
        Plan every1 = plan(new Plan("MEM01", "Every1", "MEMBERSHIP", "0.00", "The free account"));
        every1.subConfigs.add(new SubConfig("TPC", "TPC1", "Card payments", "0.00", "1000", 0));
        every1.subConfigs.add(new SubConfig("WLE", "WLE1", "Withdrawals", "0.00", null, 2));
        Plan m2m = plan(new Plan("MEM02", "Made to measure", "MEMBERSHIP", "2.99", "Choose your own limits"));
        m2m.subConfigs.add(new SubConfig("TPC", "TPC1", "Card payments up to 1,000", "0.00", "1000", 0));
        m2m.subConfigs.add(new SubConfig("TPC", "TPC2", "Card payments up to 5,000", "1.99", "5000", 0));
        m2m.subConfigs.add(new SubConfig("TPC", "TPC3", "Card payments up to 10,000", "3.99", "10000", 0));
        m2m.subConfigs.add(new SubConfig("WLE", "WLE1", "2 free withdrawals", "0.00", null, 2));
        m2m.subConfigs.add(new SubConfig("WLE", "WLE2", "5 free withdrawals", "0.99", null, 5));
        m2m.subConfigs.add(new SubConfig("FEX", "FEX1", "Exchange up to 1,000", "0.00", "1000", 0));
        m2m.subConfigs.add(new SubConfig("FEX", "FEX2", "Exchange up to 3,000", "1.49", "3000", 0));
        plan(new Plan("BLT01", "Student", "BUNDLE", "0.00", "For students"));
        plan(new Plan("BLT02", "Football", "BUNDLE", "1.99", "For football fans"));
        plan(new Plan("BLT03", "Gaming", "BUNDLE", "1.99", "For gamers"));

        limits.add(new Limit("TPC", "1000", null, null, null));
        limits.add(new Limit("CSI", "500", null, "1.5", null));
        limits.add(new Limit("FEX", "1000", null, "0.5", null));
        limits.add(new Limit("SWI", "5000", null, null, null));
        limits.add(new Limit("SWE", "1000", null, "0.5", "1.00"));
        limits.add(new Limit("WLE", null, 2, "2", null));
        limits.add(new Limit("WLI", null, 4, null, "1.50"));
    }

    private Plan plan(Plan plan) {
        catalogue.put(plan.code, plan);
        return plan;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/billing/plans", this::plans);
        router.on("GET", "/external/v1/billing/plans/{planCode}", this::planDetails);
        router.on("GET", "/external/v1/billing/user-plans", this::userPlans);
        router.on("GET", "/external/v1/billing/cards/{planCode}", this::cards);
        router.on("GET", "/external/v1/billing/fees-and-limits", this::feesAndLimits);
        router.on("PATCH", "/external/v1/billing/plans/{planCode}/cancel", this::cancel);
        router.on("PATCH", "/external/v1/billing/plans/{planCode}/reactivate", this::reactivate);
        router.on("PUT", "/external/v1/billing/plans/order", this::order);
        router.on("GET", "/external/v1/billing/user-subconfigs/{planCode}/{group}", this::userSubconfigs);
        router.on("PUT", "/external/v1/billing/subconfigs", this::updateSubconfig);
    }

    // ---- state ----

    private Membership membership(Customer customer) {
        return memberships.computeIfAbsent(customer.userId, id -> {
            Membership m = new Membership();
            m.plans.add(subscribed(catalogue.get("MEM01")));
            return m;
        });
    }

    private static CustomerPlan subscribed(Plan plan) {
        CustomerPlan p = new CustomerPlan(plan);
        for (String group : plan.groups()) p.selected.put(group, plan.first(group).code);
        return p;
    }

    private Plan catalogued(String code) {
        Plan plan = catalogue.get(code);
        if (plan == null) throw ApiError.notFound("Plan");
        return plan;
    }

    private static int openCards(Customer customer) {
        int open = 0;
        for (JsonObject card : customer.cards) if (!"CANCELLED".equals(card.get("status").getAsString())) open++;
        return open;
    }

    /** Whether the plan counts now: ACTIVE, or cancelled but running until the billing date. */
    private static boolean running(CustomerPlan p) {
        return !"PENDING_START".equals(p.status);
    }

    /** The part of a monthly price for the rest of the current month, the current day included. */
    static BigDecimal proRata(BigDecimal monthly) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int days = today.lengthOfMonth();
        int left = days - today.getDayOfMonth() + 1;
        return monthly.multiply(BigDecimal.valueOf(left)).divide(BigDecimal.valueOf(days), 2, RoundingMode.HALF_UP);
    }

    private static String nextBillingDate() {
        LocalDate first = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).plusMonths(1);
        return first.atStartOfDay().atOffset(ZoneOffset.UTC).toString();
    }

    /** Takes the amount from the customer's primary account; refused when it is not enough. */
    private void charge(Customer customer, BigDecimal amount, String narration) {
        if (amount.signum() <= 0) return;
        if (customer.accounts.isEmpty()) throw ApiError.notFound("Account");
        JsonObject account = customer.accounts.get(0);
        AccountApiHandler.book(customer, account, amount, "DEBIT", narration, "FEE");
    }

    // ---- JSON ----

    static JsonObject amount(BigDecimal value) {
        if (value == null) return null;
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", value.setScale(2, RoundingMode.HALF_UP));
        amount.addProperty("currency", CURRENCY);
        return amount;
    }

    private static JsonObject subConfigJson(Plan plan, SubConfig s) {
        JsonObject json = new JsonObject();
        json.addProperty("codeGroup", s.group);
        json.addProperty("membershipPlanCode", plan.code);
        json.addProperty("code", s.code);
        json.addProperty("description", s.description);
        json.addProperty("price", s.price);
        json.addProperty("limitInEuro", s.limitInEuro);
        json.addProperty("limitInCount", s.limitInCount);
        json.add("chargePercentage", null);
        json.add("chargeFixed", null);
        return json;
    }

    private static JsonObject customerSubConfigJson(SubConfig s) {
        JsonObject json = new JsonObject();
        json.addProperty("code", s.code);
        json.add("proRataFee", amount(proRata(s.price)));
        json.add("monthlyFee", amount(s.price));
        json.addProperty("limitInEuro", s.limitInEuro);
        json.addProperty("limitInCount", s.limitInCount == 0 ? null : s.limitInCount);
        return json;
    }

    // ---- endpoints ----

    private Object plans(Call call) {
        Customer customer = state.authenticate(call);
        Membership m = membership(customer);
        boolean cardsLeft = openCards(customer) < MAX_CARDS;
        JsonArray list = new JsonArray();
        for (Plan plan : catalogue.values()) {
            CustomerPlan own = m.plan(plan.code);
            JsonObject json = new JsonObject();
            json.addProperty("membershipPlan", plan.name);
            json.addProperty("code", plan.code);
            json.addProperty("fee", plan.fee);
            json.addProperty("notes", plan.notes);
            json.addProperty("active", own != null && running(own));
            // a plan (or another card on a held one) can be ordered until the card limit is reached
            json.addProperty("available", cardsLeft);
            list.add(json);
        }
        return list;
    }

    private Object planDetails(Call call) {
        state.authenticate(call);
        Plan plan = catalogued(call.path("planCode"));
        JsonObject json = new JsonObject();
        json.addProperty("membershipPlanCode", plan.code);
        json.addProperty("planType", plan.planType);
        json.addProperty("fee", plan.fee);
        JsonArray subConfigs = new JsonArray();
        for (SubConfig s : plan.subConfigs) subConfigs.add(subConfigJson(plan, s));
        json.add("subConfigs", subConfigs);
        return json;
    }

    private Object userPlans(Call call) {
        Membership m = membership(state.authenticate(call));
        BigDecimal total = BigDecimal.ZERO;
        JsonArray plans = new JsonArray();
        for (CustomerPlan p : m.plans) {
            BigDecimal fee = p.plan.fee;
            JsonArray subconfigs = new JsonArray();
            for (String code : p.selected.values()) {
                SubConfig s = p.plan.subConfig(code);
                fee = fee.add(s.price);
                subconfigs.add(customerSubConfigJson(s));
            }
            // A cancelled plan is no longer billed at the next billing date.
            if ("ACTIVE".equals(p.status)) total = total.add(fee);
            JsonObject json = new JsonObject();
            json.addProperty("planCode", p.plan.code);
            json.add("subconfigs", subconfigs);
            json.add("planFee", amount(fee));
            json.add("card", null);
            json.addProperty("status", p.status);
            plans.add(json);
        }
        JsonObject body = new JsonObject();
        body.add("totalFee", amount(total));
        body.addProperty("nextBillingDate", nextBillingDate());
        body.add("customerPlans", plans);
        return body;
    }

    private Object cards(Call call) {
        state.authenticate(call);
        return cardCosts(catalogued(call.path("planCode")));
    }

    /** The cost of each kind of card with the plan: a paid plan's plastic card is free. */
    private static Object cardCosts(Plan plan) {
        boolean paid = plan.fee.signum() > 0;
        JsonArray cards = new JsonArray();
        cards.add(cardCost("vc", "PLASTIC", true, "0.00"));
        cards.add(cardCost("pc", "PLASTIC", true, paid ? "0.00" : "5.00"));
        cards.add(cardCost("pc", "METAL", paid, "49.00"));
        return cards;
    }

    private static JsonObject cardCost(String type, String material, boolean available, String cost) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("material", material);
        json.addProperty("available", available);
        json.add("cost", amount(new BigDecimal(cost)));
        return json;
    }

    /**
     * The limits, raised by the option chosen for their group in a running plan (the highest one
     * counts); a raised limit has the status UPGRADED.
     */
    private Object feesAndLimits(Call call) {
        Membership m = membership(state.authenticate(call));
        JsonArray list = new JsonArray();
        for (Limit limit : limits) {
            BigDecimal amountLimit = limit.amountLimit;
            Integer countLimit = limit.countLimit;
            boolean upgraded = false;
            for (CustomerPlan p : m.plans) {
                if (!running(p)) continue;
                String code = p.selected.get(limit.code);
                if (code == null) continue;
                SubConfig s = p.plan.subConfig(code);
                if (s.limitInEuro != null && amountLimit != null && s.limitInEuro.compareTo(amountLimit) > 0) {
                    amountLimit = s.limitInEuro;
                    upgraded = true;
                }
                if (s.limitInCount > 0 && countLimit != null && s.limitInCount > countLimit) {
                    countLimit = s.limitInCount;
                    upgraded = true;
                }
            }
            JsonObject json = new JsonObject();
            json.addProperty("code", limit.code);
            json.add("amountLimit", amount(amountLimit));
            json.addProperty("countLimit", countLimit);
            json.add("amountConsumption", amountLimit == null ? null
                    : amount(m.amountConsumption.getOrDefault(limit.code, BigDecimal.ZERO)));
            json.addProperty("countConsumption", countLimit == null ? null
                    : m.countConsumption.getOrDefault(limit.code, 0));
            json.addProperty("extraPercentageCharge", limit.extraPercentageCharge);
            json.add("extraAbsoluteCharge", amount(limit.extraAbsoluteCharge));
            json.addProperty("status", upgraded ? "UPGRADED" : "ACTIVE");
            list.add(json);
        }
        return list;
    }

    /** The plan keeps running until the next billing date; the free base plan can't be cancelled. */
    private Object cancel(Call call) {
        Membership m = membership(state.authenticate(call));
        CustomerPlan p = m.plan(call.path("planCode"));
        if (p == null) throw ApiError.notFound("Plan");
        if (p.plan.fee.signum() == 0 && "MEMBERSHIP".equals(p.plan.planType)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The base plan can't be cancelled");
        }
        if (!"ACTIVE".equals(p.status)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The plan is not active");
        }
        p.status = "PENDING_DOWNGRADE";
        return null;
    }

    private Object reactivate(Call call) {
        Membership m = membership(state.authenticate(call));
        CustomerPlan p = m.plan(call.path("planCode"));
        if (p == null) throw ApiError.notFound("Plan");
        if (!"PENDING_DOWNGRADE".equals(p.status)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The plan is not cancelled");
        }
        p.status = "ACTIVE";
        return null;
    }

    /**
     * Orders a plan with the chosen options (one per group; a group left out gets its first
     * option). The fee and the options' prices are charged pro rata now. A membership plan
     * replaces the current one.
     */
    private Object order(Call call) {
        Customer customer = state.authenticate(call);
        Membership m = membership(customer);
        Plan plan = catalogued(call.required("planCode"));
        CustomerPlan own = m.plan(plan.code);
        JsonElement cardOrder = call.json().get("cardOrderDto");
        boolean withCard = cardOrder != null && cardOrder.isJsonObject();
        if (own != null && "ACTIVE".equals(own.status)) {
            if (!withCard) throw ApiError.badRequest(ApiError.VALIDATION, "The plan is already active");
            // another card on the plan that already runs: only the card and its delivery are paid
            orderCard(customer, plan, cardOrder.getAsJsonObject(), BigDecimal.ZERO);
            return null;
        }
        CustomerPlan ordered = subscribed(plan);
        JsonElement codes = call.json().get("subconfigs");
        if (codes != null && codes.isJsonArray()) {
            for (JsonElement code : codes.getAsJsonArray()) {
                SubConfig s = plan.subConfig(code.getAsString());
                if (s == null) throw ApiError.badRequest(ApiError.VALIDATION, "Unknown option " + code.getAsString());
                ordered.selected.put(s.group, s.code);
            }
        }
        BigDecimal monthly = plan.fee;
        for (String code : ordered.selected.values()) monthly = monthly.add(plan.subConfig(code).price);
        if (withCard) orderCard(customer, plan, cardOrder.getAsJsonObject(), proRata(monthly));
        else charge(customer, proRata(monthly), plan.name + " plan");
        if ("MEMBERSHIP".equals(plan.planType)) {
            m.plans.removeIf(p -> "MEMBERSHIP".equals(p.plan.planType));
            m.plans.add(0, ordered);
        } else {
            if (own != null) m.plans.remove(own);
            m.plans.add(ordered);
        }
        return null;
    }

    /**
     * The card of a plan order: the plan fee, the card's cost and its delivery are taken together
     * from the account the order names (refused when its balance is not enough for all of them),
     * then the card is issued with the order's 3-D Secure password and delivery address.
     */
    private void orderCard(Customer customer, Plan plan, JsonObject order, BigDecimal planFee) {
        if (openCards(customer) >= MAX_CARDS) throw ApiError.badRequest(ApiError.VALIDATION, "The card limit is reached");
        JsonObject request = order.getAsJsonObject("cardOrder");
        String accountNo = order.has("accountNo") && !order.get("accountNo").isJsonNull() ? order.get("accountNo").getAsString() : null;
        JsonObject account = customer.accounts.isEmpty() ? null : customer.accounts.get(0);
        for (JsonObject a : customer.accounts) if (a.get("accNumber").getAsString().equals(accountNo)) account = a;
        if (account == null) throw ApiError.notFound("Account");
        String designId = request.get("designId").getAsString();
        String[] design = null;
        for (String[] d : CardsApiHandler.DESIGNS) if (d[0].equals(designId)) design = d;
        if (design == null) throw ApiError.notFound("Card design");
        BigDecimal cardCost = BigDecimal.ZERO;
        for (JsonElement cost : (JsonArray) cardCosts(plan)) {
            JsonObject c = cost.getAsJsonObject();
            boolean virtual = "vc".equals(c.get("type").getAsString());
            if (virtual == "VIRTUAL".equals(design[1]) && (virtual || c.get("material").getAsString().equals(design[2]))) {
                cardCost = c.getAsJsonObject("cost").get("amount").getAsBigDecimal();
            }
        }
        BigDecimal delivery = BigDecimal.ZERO;
        String deliveryType = request.has("deliveryType") && !request.get("deliveryType").isJsonNull() ? request.get("deliveryType").getAsString() : null;
        for (String[] option : CardOrderApiHandler.DELIVERY_OPTIONS) if (option[0].equals(deliveryType)) delivery = new BigDecimal(option[1]);
        if (account.get("balance").getAsBigDecimal().compareTo(planFee.add(cardCost).add(delivery)) < 0) {
            throw ApiError.badRequest(ApiError.CARD_ORDER_INSUFFICIENT_FUNDS, "The balance is not enough for the order");
        }
        if (planFee.signum() > 0) AccountApiHandler.book(customer, account, planFee, "DEBIT", plan.name + " plan", "FEE");
        if (cardCost.signum() > 0) AccountApiHandler.book(customer, account, cardCost, "DEBIT", plan.name + " card", "FEE");
        if (delivery.signum() > 0) AccountApiHandler.book(customer, account, delivery, "DEBIT", "Card delivery", "FEE");
        JsonObject card = CardsApiHandler.issueCard(state, customer, account, designId, plan.code);
        if (request.has("threeDSpassword")) card.add("threeDSpassword", request.get("threeDSpassword"));
        if (request.has("address") && request.get("address").isJsonObject()) {
            // kept in the form of the customer's own address
            JsonObject given = request.getAsJsonObject("address");
            JsonObject address = new JsonObject();
            address.add("country", given.get("countryCode"));
            address.add("city", given.get("city"));
            address.add("postCode", given.get("zipCode"));
            address.add("addressLine1", given.get("address1"));
            if (given.has("address2")) address.add("addressLine2", given.get("address2"));
            card.add("deliveryAddress", address);
        }
    }

    /** The options of the group, with the one the customer has chosen (the first one if none). */
    private Object userSubconfigs(Call call) {
        Membership m = membership(state.authenticate(call));
        Plan plan = catalogued(call.path("planCode"));
        String group = call.path("group");
        if (plan.first(group) == null) throw ApiError.notFound("Option group");
        CustomerPlan own = m.plan(plan.code);
        String selected = own != null && own.selected.containsKey(group) ? own.selected.get(group) : plan.first(group).code;
        JsonArray subconfigs = new JsonArray();
        for (SubConfig s : plan.subConfigs) if (s.group.equals(group)) subconfigs.add(customerSubConfigJson(s));
        JsonObject body = new JsonObject();
        body.addProperty("selectedCode", selected);
        body.add("subconfigs", subconfigs);
        return body;
    }

    /**
     * Changes the option of a group in a running plan. A dearer option is charged the pro-rata
     * difference now; a cheaper one is billed from the next billing date.
     */
    private Object updateSubconfig(Call call) {
        Customer customer = state.authenticate(call);
        Membership m = membership(customer);
        CustomerPlan own = m.plan(call.required("planCode"));
        if (own == null || !"ACTIVE".equals(own.status)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The plan is not active");
        }
        SubConfig next = own.plan.subConfig(call.required("subconfigCode"));
        if (next == null) throw ApiError.badRequest(ApiError.VALIDATION, "Unknown option");
        SubConfig current = own.plan.subConfig(own.selected.get(next.group));
        BigDecimal difference = next.price.subtract(current == null ? BigDecimal.ZERO : current.price);
        charge(customer, proRata(difference), own.plan.name + " plan option " + next.code);
        own.selected.put(next.group, next.code);
        return null;
    }
}
