/*
 * Each method of this adapter casts its single owner object to a different type. An instance is
 * therefore built around one owner, and only the method matching that owner's type can be called;
 * the others fail with ClassCastException. The methods forward an event bundle, handle a payment
 * screen result for the amount screen, open a SQLite transaction, post a request over HTTP, clean
 * up an uploader's store, and notify a listener. The HTTP method is the substantial one: it
 * gzip-encodes a JSON body, turns connection and encoding failures into status codes, and reduces
 * redirects and successful replies to a response value.
 */
package app.transport;

import analytics.EventRelay;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.v;
import com.google.firebase.encoders.EncodingException;
import com.talrono.judokit.android.model.JudoError;
import com.talrono.judokit.android.model.JudoResult;

import common.EventDispatcher;

import core.DatabaseTransaction;

import diagnostics.Logging;

import encoders.Encoder;

import events.EventListener;

import format.PayloadFormat;

import judo.payment.MoveFunds;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Currency;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import model.ParsedResponseBody;
import model.RequestBody;
import model.ResponseBody;

import app.payment.PaymentSession;

import app.provider.Provider;

import serialization.JsonEncoder;

import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.money.StatusDialogResult;
import tech.prirelix.global.feature.topUp.amount.AmountFragment;

import topup.amount.AmountEvent;
import topup.amount.AmountViewModel;

import upload.Uploader;

import util.ObjectUtils;

public final class TransportRequestHandler implements Provider.Supplier, DatabaseTransaction.Producer, EventDispatcher.Event, EventListener, androidx.activity.result.b_2 {

    /**
     * Fixed at construction and cast to a different type by each method.
     */
    public final Object owner;

    public TransportRequestHandler(Object owner) {
        this.owner = owner;
    }

    /**
     * Passes the event name and bundle unchanged to the relay's delegate.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        ((EventRelay) owner).delegate.onEvent(str, bundle);
    }

    /**
     * Handles the payment screen result for the owning AmountFragment. Code 2 carries a result
     * parcel, codes 3 and 4 carry an error parcel, and any other code throws
     * IllegalStateException.
     */
    @Override
    public void b(Object o) {
        AmountFragment amountFragment = (AmountFragment) owner;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int i = AmountFragment.DEFAULT_VALUE;
        AmountViewModel amountViewModel = (AmountViewModel) amountFragment.getViewModel();
        Intent intent = result.b;
        PaymentSession paymentSession = amountViewModel.pageState.getValue();
        // With no result data or no current payment session, the result is dropped silently. Both
        // checks run before the code is read, so even an unexpected code is ignored in that case.
        if (intent == null) return;
        if (paymentSession == null) return;
        int resultCode = result.a;
        if (resultCode == 2) {
            JudoResult judoResult = (JudoResult) intent.getParcelableExtra("com.talrono.judokit.android.result");
            // Only the exact string Success counts. On success, the amount and currency code
            // become an Amount, and funds are moved using the receipt id and the session's payment
            // reference. Any other result shows a failed status dialog with the result message.
            // Currency.getInstance throws for an unknown currency code.
            if (ObjectUtils.objectsEqual(judoResult.getResult(), "Success")) {
                Amount amount = new Amount(judoResult.getAmount(), Currency.getInstance(judoResult.getCurrency()));
                amountViewModel.callMoveFunds(new MoveFunds(null, judoResult.getReceiptId(), paymentSession.paymentReference, 2), amount);
            } else {
                String str = judoResult.getMessage();
                amountViewModel.statusDialog.setValue(new AmountEvent.TopUpStatus(new StatusDialogResult.Failed(str, false, 2)));
            }
        } else if (resultCode == 3 || resultCode == 4) {
            JudoError judoError = (JudoError) intent.getParcelableExtra("com.talrono.judokit.android.error");
            // A missing error parcel still shows the failed dialog, but with a null message.
            String str = judoError != null ? judoError.getMessage() : null;
            amountViewModel.statusDialog.setValue(new AmountEvent.TopUpStatus(new StatusDialogResult.Failed(str, false, 2)));
        } else {
            throw new IllegalStateException("Can't handle and shouldn't be there");
        }
    }

    /**
     * Opens a transaction on the owning SQLiteDatabase and returns null because the producer must
     * return a value. The transaction stays open, and SQLite expects a matching endTransaction on
     * the same database.
     */
    public Object beginTransaction() {
        SQLiteDatabase database = (SQLiteDatabase) owner;
        PayloadFormat payloadFormat = DatabaseTransaction.DEFAULT_FORMAT;
        database.beginTransaction();
        return null;
    }

    /**
     * Posts one request and reduces the reply to a status code, an optional redirect URL and a
     * wait time in milliseconds. Failures while opening the connection or writing the body are
     * returned as 500 or 400 rather than thrown.
     */
    public Object send(Object o) throws IOException {
        TransportBackend backend = (TransportBackend) owner;
        TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) o;
        Objects.requireNonNull(backend);
        Logging.debug("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 can be returned with their
        // Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            // The API key header is sent only when the request carries a key.
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only opening and writing the request body are mapped to 500/400; reading the response may throw.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            // Leaving the try closes the gzip stream, which writes its trailer, before the
            // response code is requested below.
            Encoder encoder = backend.encoder;
            RequestBody body = request.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            ((JsonEncoder) encoder).encode(body, bufferedWriter);
        } catch (ConnectException | UnknownHostException connectError) {
            // ConnectException and UnknownHostException are both IOExceptions, so this catch must
            // stay ahead of the next one. Otherwise they would be reported as 400.
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
            return new TransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException encodeError) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new TransportBackend.HttpResponse(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Logging.info("CctTransportBackend");
        httpURLConnection.getHeaderField("Content-Type");
        Logging.info("CctTransportBackend");
        httpURLConnection.getHeaderField("Content-Encoding");
        Logging.info("CctTransportBackend");
        // The three redirect codes skip to the final return, which carries the Location header as
        // a URL. Any other non-200 code returns with no URL and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportBackend.HttpResponse(responseCode, null, 0L);
            }
            // The body is unzipped only when the server marks it gzip. For example, a 200 reply
            // whose body parses to a wait of 5000 ms yields a response of (200, null, 5000).
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long waitMillis = ((ParsedResponseBody) ResponseBody.parse(new BufferedReader(new InputStreamReader(responseStream)))).waitMillis;
                return new TransportBackend.HttpResponse(responseCode, null, waitMillis);
            }
        }
        // A redirect without a Location header makes new URL(null) throw MalformedURLException,
        // which reaches the caller.
        return new TransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
    }

    /**
     * Runs the owning uploader's store clean-up and returns null because the supplier interface
     * requires a value.
     */
    @Override
    public Object get() {
        ((Uploader) owner).store.cleanUp();
        return null;
    }

    /**
     * Casts the owner and the argument, then calls x on the listener with the owner as the source.
     * Nothing else is done.
     */
    @Override
    public void invoke(Object obj) {
        com.google.android.exoplayer2.q_2 source = (com.google.android.exoplayer2.q_2) owner;
        v.c_2 listener = (v.c_2) obj;
        int i = j_2.H;
        listener.x(source);
    }
}
