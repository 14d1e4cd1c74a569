/*
 * One name, two uses in the code. (1) Stand-in for Kotlin's regex match result
 * (kotlin.text.MatcherMatchResult), built from a Matcher that has just found a match: result is
 * the real Kotlin MatchResult of that match (same pattern, same input, same start), and groups
 * caches the MatchGroups list made from it. (2) The card repository of ClearCoroutine and
 * FetchCoroutine, built on a Context: fetchCard asks the backend for the office commands waiting
 * for the driver (GET {api_base_url}/api/DriverCommand/pending with the given access token) and
 * keeps them by id; clearAll drops what is kept.
 */
package app.data;

import android.content.Context;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.driver.AppPrefs;
import app.driver.DriverCommand;
import app.json.JsonEnvelope;
import command.CommandParser;
import kotlin.Unit;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Repository {
    private static final OkHttpClient httpClient = new OkHttpClient();

    public final MatchResult result;
    public Object groups;

    private final Context context;
    private final Map<Integer, DriverCommand> cards = new LinkedHashMap<>();

    public Repository(Matcher matcher, CharSequence input) {
        this.result = new Regex(matcher.pattern()).find(input, matcher.start());
        this.context = null;
    }

    public Repository(Context context) {
        this.result = null;
        this.context = context.getApplicationContext();
    }

    /**
     * The command card with this id, or null when the backend holds no such waiting command. With
     * refresh false a card fetched before is given again without asking the backend. A failed request
     * throws (UncheckedIOException).
     */
    public synchronized DriverCommand fetchCard(int id, String accessToken, boolean refresh) {
        if (refresh || !this.cards.containsKey(id)) {
            Request.Builder request = new Request.Builder()
                    .url(AppPrefs.getApiBaseUrl(this.context) + "/api/DriverCommand/pending");
            if (accessToken != null) {
                request.header("Authorization", "Bearer " + accessToken);
            }
            try (Response response = httpClient.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new UncheckedIOException(new IOException("HTTP " + response.code()));
                }
                JSONArray commands = new JSONObject(response.body() != null ? response.body().string() : "")
                        .optJSONArray("commands");
                for (int i = 0; commands != null && i < commands.length(); i++) {
                    JSONObject item = commands.optJSONObject(i);
                    DriverCommand card = item == null ? null : CommandParser.parse(new JsonEnvelope(item.toString()));
                    if (card != null) {
                        this.cards.put(card.commandId, card);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (JSONException e) {
                throw new UncheckedIOException(new IOException("bad reply: " + e.getMessage(), e));
            }
        }
        return this.cards.get(id);
    }

    /** Drops every kept card; gives the dropped cards when asked to, else Unit. */
    public synchronized Object clearAll(boolean returnCleared) {
        List<DriverCommand> cleared = new ArrayList<>(this.cards.values());
        this.cards.clear();
        return returnCleared ? cleared : Unit.INSTANCE;
    }
}
