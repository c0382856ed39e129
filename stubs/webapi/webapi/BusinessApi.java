/*
 * Part of the stand-in for the app's web API server (see WebApiServer), written from the app's
 * calls: the business-profile endpoints.
 */
package webapi;

import com.google.gson.JsonPrimitive;

import java.io.IOException;

class BusinessApi {
    private final Store store;

    BusinessApi(Store store) {
        this.store = store;
    }

    // GET /api/GETBUSINESSCOUNT?id=<userId> (token): the number of the user's businesses, as a bare number.
    void count(Call call) throws IOException {
        call.user();
        call.ok(new JsonPrimitive(store.businessCount(call.queryNumber("id"))));
    }
}
