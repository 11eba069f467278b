// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/WcepApi
// (reward tasks, collecting a finished task's points, the points balance and the rewards history).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each task's progress is counted from what the customer has done (a profile picture, cards and
 * their activation, money in and out of the accounts); a task whose progress reaches its total is
 * READY, and collecting it adds its points to the customer's balance and the history (COLLECTED).
 */
final class RewardsApiHandler {

    /** A task: its id, type (the names of the app's RewardTypeMapper), name, total and points. */
    static final class Task {
        final String id;
        final String type;
        final String name;
        final int total;
        final int points;

        Task(String id, String type, String name, int total, int points) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.total = total;
            this.points = points;
        }
    }

    static final class Progress {
        final Map<String, Boolean> collected = new LinkedHashMap<>();
        final List<JsonObject> history = new ArrayList<>();
        int points;
    }

    static final List<Task> TASKS = List.of(
            new Task("T01", "ONBOARDING", "Open your account", 1, 50),
            new Task("T02", "ADD_PHOTO", "Add a profile photo", 1, 20),
            new Task("T03", "FIRST_CARD", "Order your first card", 1, 50),
            new Task("T04", "CARD_ACTIVATE", "Activate your card", 1, 30),
            new Task("T05", "TOP_UP_1", "Top up your account", 1, 20),
            new Task("T06", "TOP_UP_3", "Top up three times", 3, 50),
            new Task("T07", "FUND_TRANSFER_1", "Send money", 1, 20),
            new Task("T08", "FUND_TRANSFER_3", "Send money three times", 3, 50));

    private final Map<String, Progress> progress = new HashMap<>();
    private final BackendState state;

    RewardsApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/wcep/tasks", this::tasks);
        router.on("POST", "/external/v1/wcep/collect-task", this::collect);
        router.on("GET", "/external/v1/wcep/points-balance", this::balance);
        router.on("GET", "/external/v1/wcep/rewards-history", this::history);
    }

    private Progress progress(Customer customer) {
        return progress.computeIfAbsent(customer.userId, id -> new Progress());
    }

    /** How far the customer has got with the task. */
    static int done(Customer customer, Task task) {
        switch (task.type) {
            case "ONBOARDING":
                return 1;
            case "ADD_PHOTO":
                return customer.profilePic != null ? 1 : 0;
            case "FIRST_CARD":
                return customer.cards.size();
            case "CARD_ACTIVATE": {
                int active = 0;
                for (JsonObject card : customer.cards) {
                    if (card.has("status") && "ACTIVE".equals(card.get("status").getAsString())) active++;
                }
                return active;
            }
            case "TOP_UP_1":
            case "TOP_UP_3":
                return booked(customer, "CREDIT");
            case "FUND_TRANSFER_1":
            case "FUND_TRANSFER_3":
                return booked(customer, "DEBIT");
            default:
                return 0;
        }
    }

    private static int booked(Customer customer, String direction) {
        int count = 0;
        for (List<JsonObject> list : customer.transactions.values()) {
            for (JsonObject t : list) {
                // Fees the bank takes are no transfer of the customer's.
                boolean fee = t.has("type") && "FEE".equals(t.get("type").getAsString());
                if (!fee && direction.equals(t.get("direction").getAsString())) count++;
            }
        }
        return count;
    }

    private static String status(Customer customer, Progress p, Task task) {
        if (p.collected.containsKey(task.id)) return "COLLECTED";
        return done(customer, task) >= task.total ? "READY" : "IN_PROGRESS";
    }

    private static JsonObject balanceJson(Progress p) {
        JsonObject body = new JsonObject();
        body.addProperty("wittyPoints", p.points);
        return body;
    }

    private Object tasks(Call call) {
        Customer customer = state.authenticate(call);
        Progress p = progress(customer);
        JsonArray list = new JsonArray();
        for (Task task : TASKS) {
            JsonObject json = new JsonObject();
            json.addProperty("id", task.id);
            json.addProperty("taskName", task.name);
            json.addProperty("activityTotal", task.total);
            json.addProperty("activityProgress", Math.min(done(customer, task), task.total));
            json.addProperty("type", task.type);
            json.addProperty("status", status(customer, p, task));
            json.addProperty("wittyPoints", task.points);
            list.add(json);
        }
        return list;
    }

    /** Only a READY task can be collected, once. */
    private Object collect(Call call) {
        Customer customer = state.authenticate(call);
        Progress p = progress(customer);
        String taskId = call.required("taskId");
        Task task = null;
        for (Task t : TASKS) if (t.id.equals(taskId)) task = t;
        if (task == null) throw ApiError.notFound("Task");
        String status = status(customer, p, task);
        if (!"READY".equals(status)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "COLLECTED".equals(status)
                    ? "The task is already collected" : "The task is not finished");
        }
        p.collected.put(task.id, true);
        p.points += task.points;
        JsonObject entry = new JsonObject();
        entry.addProperty("title", task.name);
        entry.addProperty("reward", task.points);
        entry.addProperty("type", task.type);
        p.history.add(entry);
        return balanceJson(p);
    }

    private Object balance(Call call) {
        return balanceJson(progress(state.authenticate(call)));
    }

    /** The collected tasks, the latest first. */
    private Object history(Call call) {
        Progress p = progress(state.authenticate(call));
        JsonArray list = new JsonArray();
        for (int i = p.history.size() - 1; i >= 0; i--) list.add(p.history.get(i));
        return list;
    }
}
