// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/TormeRoApi
// (car share: the cities served, the cars found by the plate on their QR code, ordering, starting,
// ending and rating a ride, and offering one's own car as a driver).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The fleet (cars by licence plate, with their place and status) and the cities are held by the
 * server; each customer has the terms flag, the rides done this month, the current order and the
 * car he offers as a driver. A ride is validated against the customer's limits (rides per month,
 * distance of one ride, measured between the car and the destination) and the car's status.
 */
final class TormeRoApiHandler {

    static final int MAX_RIDES_PER_MONTH = 10;
    static final double MAX_DISTANCE_KM = 30.0;

    static final class Place {
        final String country;
        final String city;
        final String streetAddress;
        final String placeId;
        final double latitude;
        final double longitude;

        Place(String country, String city, String streetAddress, String placeId, double latitude, double longitude) {
            this.country = country;
            this.city = city;
            this.streetAddress = streetAddress;
            this.placeId = placeId;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("country", country);
            json.addProperty("city", city);
            json.addProperty("streetAddress", streetAddress);
            json.addProperty("placeId", placeId);
            JsonObject coordinates = new JsonObject();
            coordinates.addProperty("latitude", latitude);
            coordinates.addProperty("longitude", longitude);
            json.add("coordinates", coordinates);
            return json;
        }

        /** Great-circle distance in kilometres. */
        double distanceTo(Place other) {
            double dLat = Math.toRadians(other.latitude - latitude);
            double dLon = Math.toRadians(other.longitude - longitude);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(other.latitude))
                    * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }

    static final class Car {
        final String id;
        final String name;
        final String description;
        final String licensePlate;
        Place location;
        String status;

        Car(String id, String name, String description, String licensePlate, Place location, String status) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.licensePlate = licensePlate;
            this.location = location;
            this.status = status;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("name", name);
            json.addProperty("description", description);
            json.addProperty("licensePlate", licensePlate);
            json.add("location", location == null ? null : location.toJson());
            json.addProperty("status", status);
            return json;
        }
    }

    static final class Order {
        final String rideId;
        final Car car;
        final Place origin;
        final Place destination;
        final double distanceKm;
        String status = "ORDERED";
        Integer rating;
        String comment;

        Order(String rideId, Car car, Place origin, Place destination) {
            this.rideId = rideId;
            this.car = car;
            this.origin = origin;
            this.destination = destination;
            this.distanceKm = origin == null ? 0 : origin.distanceTo(destination);
        }

        boolean active() {
            return "ORDERED".equals(status) || "STARTED".equals(status);
        }
    }

    /** What one customer has: the terms flag, this month's rides, the current order, his own car. */
    static final class Rider {
        boolean acceptedTerms;
        int ridesThisMonth;
        Order order;
        Car ownCar;
    }

    private final BackendState state;
    private final Map<String, String[]> cities = new LinkedHashMap<>();
    private final Map<String, Car> fleet = new LinkedHashMap<>();
    private final Map<String, Rider> riders = new HashMap<>();
    private final List<Order> rated = new ArrayList<>();

    TormeRoApiHandler(BackendState state) {
        this.state = state;
        seed();
    }

    void register(Router router) {
        router.on("GET", "/external/v1/witty-car/me", this::me);
        router.on("GET", "/external/v1/witty-car/cities", this::cities);
        router.on("GET", "/external/v1/witty-car/order", this::order);
        router.on("GET", "/external/v1/witty-car/cars/{licensePlate}", this::car);
        router.on("POST", "/external/v1/witty-car/cars/{licensePlate}/validate-ride", this::validateRide);
        router.on("POST", "/external/v1/witty-car/cars/{licensePlate}/order-ride", this::orderRide);
        router.on("POST", "/external/v1/witty-car/start-ride", this::startRide);
        router.on("POST", "/external/v1/witty-car/cancel-ride", this::cancelRide);
        router.on("POST", "/external/v1/witty-car/end-ride", this::endRide);
        router.on("POST", "/external/v1/witty-car/rate-ride", this::rateRide);
        router.on("POST", "/external/v1/witty-car/accept-terms-and-conditions", this::acceptTerms);
        router.on("POST", "/external/v1/witty-car/enable-ride", this::enableRide);
        router.on("POST", "/external/v1/witty-car/disable-ride", this::disableRide);
    }

    private void seed() {
        cities.put("London", new String[] {"GB", "AVAILABLE"});
        cities.put("Manchester", new String[] {"GB", "AVAILABLE"});
        cities.put("Edinburgh", new String[] {"GB", "COMING_SOON"});
        cities.put("Dublin", new String[] {"IE", "COMING_SOON"});
        addCar("Compact", "A small city car, 4 seats", "WC-001",
                new Place("GB", "London", "1 Bank Street", "place-bank-street", 51.5050, -0.0190), "AVAILABLE");
        addCar("Estate", "A roomy estate car, 5 seats", "WC-002",
                new Place("GB", "London", "20 King's Road", "place-kings-road", 51.4875, -0.1687), "AVAILABLE");
        addCar("Van", "A small van for moving day", "WC-003",
                new Place("GB", "Manchester", "5 Deansgate", "place-deansgate", 53.4794, -2.2453), "UNAVAILABLE");
    }

    private void addCar(String name, String description, String plate, Place place, String status) {
        fleet.put(plate, new Car(UUID.nameUUIDFromBytes(plate.getBytes()).toString(), name, description, plate, place, status));
    }

    private Rider rider(Customer customer) {
        Rider rider = riders.computeIfAbsent(customer.userId, id -> new Rider());
        if (rider.ownCar == null) {
            String plate = "DRV-" + Math.abs(customer.userId.hashCode() % 100000);
            rider.ownCar = new Car(UUID.randomUUID().toString(), "My car", "The car you offer as a driver", plate, null, "UNAVAILABLE");
        }
        return rider;
    }

    private Car fleetCar(String plate) {
        Car car = fleet.get(plate);
        if (car == null) throw ApiError.notFound("car " + plate);
        return car;
    }

    /** The place in a RideBodyDto (the destination, or the driver's current place). */
    private static Place place(Call call) {
        JsonObject json = call.json();
        JsonObject coordinates = json.has("coordinates") && json.get("coordinates").isJsonObject()
                ? json.getAsJsonObject("coordinates") : null;
        if (coordinates == null || !coordinates.has("latitude") || !coordinates.has("longitude")) {
            throw ApiError.badRequest(ApiError.VALIDATION, "coordinates are required");
        }
        return new Place(call.required("country"), call.required("city"), call.required("streetAddress"),
                call.string("placeId"), coordinates.get("latitude").getAsDouble(), coordinates.get("longitude").getAsDouble());
    }

    private static JsonObject distance(double km) {
        JsonObject json = new JsonObject();
        json.addProperty("value", Math.round(km * 10) / 10.0);
        json.addProperty("unit", "km");
        return json;
    }

    /** MeDto: limits, the customer's own car and the terms flag. */
    private Object me(Call call) {
        Rider rider = rider(state.authenticate(call));
        JsonObject limits = new JsonObject();
        limits.addProperty("numberOfRidesDoneDuringCurrentMonth", rider.ridesThisMonth);
        limits.addProperty("maxNumberOfRidesPerMonth", MAX_RIDES_PER_MONTH);
        limits.add("maxDistanceOfSingleRide", distance(MAX_DISTANCE_KM));
        JsonObject me = new JsonObject();
        me.add("limits", limits);
        me.add("car", rider.ownCar.toJson());
        me.addProperty("acceptedTermsAndConditions", rider.acceptedTerms);
        return me;
    }

    /** AvailableCityDto list. */
    private Object cities(Call call) {
        state.authenticate(call);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> city : cities.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("country", city.getValue()[0]);
            json.addProperty("city", city.getKey());
            json.addProperty("status", city.getValue()[1]);
            list.add(json);
        }
        return list;
    }

    /** OrderDto of the current (or last) order; every field null when there was none. */
    private Object order(Call call) {
        Rider rider = rider(state.authenticate(call));
        Order order = rider.order;
        JsonObject json = new JsonObject();
        json.addProperty("status", order == null ? null : order.status);
        json.addProperty("rideId", order == null ? null : order.rideId);
        json.addProperty("carId", order == null ? null : order.car.licensePlate);
        json.add("origin", order == null || order.origin == null ? null : order.origin.toJson());
        json.add("destination", order == null ? null : order.destination.toJson());
        json.add("distance", order == null ? null : distance(order.distanceKm));
        return json;
    }

    /** CarInfoDto of the car with that plate. */
    private Object car(Call call) {
        state.authenticate(call);
        return fleetCar(call.path("licensePlate")).toJson();
    }

    /** The reason a ride with the car to the place may not be taken, or null when it may. */
    private String check(Rider rider, Car car, Place destination) {
        if (!rider.acceptedTerms) return "The terms and conditions are not accepted";
        if (rider.ridesThisMonth >= MAX_RIDES_PER_MONTH) return "The monthly ride limit is reached";
        if (rider.order != null && rider.order.active() && rider.order.car != car) return "Another ride is in progress";
        if (!"AVAILABLE".equals(car.status) && (rider.order == null || rider.order.car != car || !rider.order.active())) {
            return "The car is not available";
        }
        if (car.location != null && car.location.distanceTo(destination) > MAX_DISTANCE_KM) {
            return "The destination is farther than a single ride allows";
        }
        return null;
    }

    /** ValidateRideDto: PASSED or FAILED with the reason, the ride's distance and the limit. */
    private Object validateRide(Call call) {
        Rider rider = rider(state.authenticate(call));
        Car car = fleetCar(call.path("licensePlate"));
        Place destination = place(call);
        String reason = check(rider, car, destination);
        JsonObject json = new JsonObject();
        json.addProperty("status", reason == null ? "PASSED" : "FAILED");
        json.addProperty("message", reason);
        json.add("distance", distance(car.location == null ? 0 : car.location.distanceTo(destination)));
        json.add("limit", distance(MAX_DISTANCE_KM));
        return json;
    }

    /** Orders the car to the destination: RideDto. The car is reserved until the ride ends or is cancelled. */
    private Object orderRide(Call call) {
        Rider rider = rider(state.authenticate(call));
        Car car = fleetCar(call.path("licensePlate"));
        Place destination = place(call);
        if (rider.order != null && rider.order.active()) {
            throw ApiError.badRequest(ApiError.VALIDATION, "A ride is already ordered");
        }
        String reason = check(rider, car, destination);
        if (reason != null) throw ApiError.badRequest(ApiError.VALIDATION, reason);
        rider.order = new Order(UUID.randomUUID().toString(), car, car.location, destination);
        car.status = "UNAVAILABLE";
        return ride(rider.order);
    }

    private static JsonObject ride(Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("rideId", order.rideId);
        return json;
    }

    private Order activeOrder(Rider rider, String status) {
        if (rider.order == null || !status.equals(rider.order.status)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "No " + status.toLowerCase() + " ride");
        }
        return rider.order;
    }

    private Object startRide(Call call) {
        Order order = activeOrder(rider(state.authenticate(call)), "ORDERED");
        order.status = "STARTED";
        return ride(order);
    }

    /** Cancels the ordered or started ride; the car is free again where it stands. */
    private Object cancelRide(Call call) {
        Rider rider = rider(state.authenticate(call));
        if (rider.order == null || !rider.order.active()) throw ApiError.badRequest(ApiError.VALIDATION, "No ride to cancel");
        rider.order.status = "CANCELLED_BY_CUSTOMER";
        rider.order.car.status = "AVAILABLE";
        return ride(rider.order);
    }

    /** Ends the started ride: it counts towards the month, and the car stands at the destination. */
    private Object endRide(Call call) {
        Rider rider = rider(state.authenticate(call));
        Order order = activeOrder(rider, "STARTED");
        order.status = "ENDED";
        rider.ridesThisMonth++;
        order.car.location = order.destination;
        order.car.status = "AVAILABLE";
        return ride(order);
    }

    /** RateDto: 1 to 5 stars for the last ended ride, once. */
    private Object rateRide(Call call) {
        Rider rider = rider(state.authenticate(call));
        String rateText = call.required("rate");
        int rate = Integer.parseInt(rateText);
        if (rate < 1 || rate > 5) throw ApiError.badRequest(ApiError.VALIDATION, "rate must be from 1 to 5");
        Order order = rider.order;
        if (order == null || !"ENDED".equals(order.status)) throw ApiError.badRequest(ApiError.VALIDATION, "No ended ride to rate");
        if (order.rating != null) throw ApiError.badRequest(ApiError.VALIDATION, "The ride is already rated");
        order.rating = rate;
        order.comment = call.string("comment");
        rated.add(order);
        return null;
    }

    private Object acceptTerms(Call call) {
        rider(state.authenticate(call)).acceptedTerms = true;
        return null;
    }

    /** The driver offers his car at the place sent. */
    private Object enableRide(Call call) {
        Rider rider = rider(state.authenticate(call));
        rider.ownCar.location = place(call);
        rider.ownCar.status = "AVAILABLE";
        return null;
    }

    private Object disableRide(Call call) {
        rider(state.authenticate(call)).ownCar.status = "UNAVAILABLE";
        return null;
    }
}
