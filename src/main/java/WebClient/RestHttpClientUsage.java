/*
 * Static helpers that send game requests to a server and apply the JSON replies to the app's
 * shared state. Each method builds RequestParams and issues a GET through RestHttpClient.get,
 * using an Operation query string and an anonymous JsonHttpResponseHandler. The method returns
 * before any reply arrives, so its results only appear later inside the handler callbacks.
 * Successful replies are written into static fields of AppResources and through
 * setValueToShredPrefrences, and many are then announced with LocalBroadcastManager intents so
 * that registered receivers can refresh. Most requests identify the player by AppResources.id.
 * Parse errors are caught and printed, so a bad reply can leave state only partly updated.
 */
package WebClient;

import DataObjects.HitChallengeData;
import DataObjects.Notification;
import DataObjects.Prize;
import DataObjects.TopScore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import michael.crazy_money_button.AppResources;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; everything shared between requests lives in AppResources.
 */
public class RestHttpClientUsage {
	public static void test() {

	}

	/**
	 * Registers a new player with blank user and password fields, a score of 0, the initial coin
	 * amount, the email and the version code. It then stores the id and referral code the server
	 * assigns.
	 */
	public static void registerUser(final Context m_context)
			throws JSONException {
		RequestParams params = new RequestParams();
		params.add("user", "");
		params.add("enc_pass", "");
		params.add("score", "0");
		params.add("coins_Left",
				String.valueOf(AppResources.initial_coins_amount));
		params.add("email", AppResources.getUserEmail(m_context));
		params.add("version_code", AppResources.getVersionCode());

		RestHttpClient.get("?Operation=RegisterUser", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// The reply is re-parsed from its string form. getInt and getString
							// throw when a key is missing, so a reply without referal_code stores
							// nothing at all, because the catch below swallows the error.
							JSONObject obj = new JSONObject(
									response.toString());
							int id = obj.getInt("id");
							String referral_code = obj
									.getString("referal_code");

							// Only a nonzero id is acted on. With id 0 the reply is dropped
							// without storing anything or broadcasting.
							if (id != 0) {
								AppResources.setValueToShredPrefrences("id", id);
								AppResources.setValueToShredPrefrences(
										"is_registered", true);
								AppResources.setValueToShredPrefrences(
										"refferal_code", referral_code);
								// The coin count is reset locally to the same initial amount that
								// was sent in the request, not read back from the reply, so the
								// local and server values start out equal.
								AppResources.coins_left = AppResources.initial_coins_amount;
								AppResources.current_game_counter = obj
										.getInt("current_counter");
								AppResources.logged_users = obj
										.getInt("logged_users");

								Intent intent = new Intent("updateAfterReg");
								intent.putExtra("type", "updateAfterReg");
								// The counter rides along in the intent so receivers need not read
								// AppResources themselves.
								intent.putExtra("counter", AppResources.current_game_counter);
								LocalBroadcastManager.getInstance(m_context)
										.sendBroadcast(intent);

							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					// A failure only reaches the superclass. No flag or id is stored, so
					// is_registered stays unset.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Sends one hit for AppResources.id. The reply supplies the shared counter, this hit's score,
	 * the coins left, the new total score, a multiplier string and a description.
	 */
	public static void PerformHit(final Context con) throws JSONException {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		RestHttpClient.get("?Operation=HitCounter", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JSONObject obj = new JSONObject(
									response.toString());
							int counter = obj.getInt("counter");
							int score = obj.getInt("score");
							long coins_Left = obj.getLong("coins_Left");
							long total_score = obj.getLong("total_score");
							String mult = obj.getString("mult");
							// Coins are stored before the score. If a later key is missing, the
							// coins and score are already saved while the counter and broadcast
							// are skipped.
							AppResources.setValueToShredPrefrences(
									"coins_Left", coins_Left);
							// The stored score is the old my_score value plus this hit's score, so
							// it must be computed before my_score is overwritten on the next step.
							// For example, an old score of "100" and a hit score of 5 store 105. A
							// non-numeric my_score throws NumberFormatException into the catch.
							AppResources.setValueToShredPrefrences("score",
									Long.valueOf(AppResources.my_score.getScore()) + score);

							AppResources.my_score.setScore(String
									.valueOf(total_score));

							// Like desc just below, the counter is assigned before the broadcast.
							// A reply without desc therefore changes the counter and scores but
							// sends no intent.
							AppResources.current_game_counter = counter;
							String desc = obj.getString("desc");
							Intent intent = new Intent("updateData");
							intent.putExtra("type", "updateData");
							intent.putExtra("game_counter", counter);
							intent.putExtra("total_score", total_score);
							intent.putExtra("score", score);
							intent.putExtra("desc", desc);
							// Setting status to true separates this broadcast from the failure
							// broadcast in getCurrentCounter, which uses the same updateData
							// action with status false.
							intent.putExtra("status", true);
							intent.putExtra("mult", mult);
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Refreshes the player's stored coins, score, counters and cool-down levels, and raises flags
	 * for a pending notification, a finished contest or a starting bonus.
	 */
	public static void getUserData(final Context con) throws JSONException {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("app_entrence_counter",
				String.valueOf(AppResources.app_entrence_counter));
		params.add("version_code", AppResources.getVersionCode());
		RestHttpClient.get("?Operation=getUserData", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JSONObject obj = new JSONObject(
									response.toString());

							// A reply whose score equals -99 is ignored entirely, and no local
							// state is touched.
							if (obj.getLong("score") != -99) {
								AppResources.setValueToShredPrefrences(
										"coins_Left", obj.getLong("coins_Left"));
								AppResources.setValueToShredPrefrences("score",
										obj.getLong("score"));

								AppResources.current_game_counter = obj
										.getInt("current_counter");
								AppResources.logged_users = obj
										.getInt("logged_users");

								AppResources.counter_cool_down_level = obj
										.getInt("counter_cool_down_level");
								AppResources.hit_cool_down_level = obj
										.getInt("hit_cool_down_level");
								// This runs after both levels are assigned, so the times are
								// derived from the values just received.
								AppResources.setCoolDownTimesByLevels(
										AppResources.counter_cool_down_level,
										AppResources.hit_cool_down_level);

								// A notification is raised only when not_id is present, differs
								// from the last stored id, and the entrance counter is above the
								// display threshold. For example, last id 4 and reply id 5 set
								// is_new_not and store 5, so a later reply with 5 does not raise
								// it again.
								if (obj.has("not_id")
										&& obj.getInt("not_id") != AppResources.last_notification_id
										&& AppResources.app_entrence_counter > AppResources.APP_ENTRANCE_COUNTER_FOR_DISPLAYING_NOT) {
									AppResources.is_new_not = true;
									AppResources
											.setValueToShredPrefrences(
													"last_notification_id",
													obj.getInt("not_id"));
									AppResources.n = new Notification(
											obj.getInt("not_id"),
											obj.getString("not_title"),
											obj.getString("not_text"));
								}

								// Only the presence of first_place is checked. The whole reply is
								// kept in AppResources.obj so the contest dialog can read its
								// fields later.
								if (obj.has("first_place")) {
									AppResources.is_show_contest_finish_dialog = true;
									AppResources.obj = obj;
								}

								// Only the key's presence matters; its value is never read.
								if (obj.has("received_starting_bonus")) {
									AppResources.is_show_starting_bonus = true;
								}

							}
						} catch (Exception e) {
							e.printStackTrace();

						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						// Only this path changes is_connection_ok. No success path in this method
						// sets it back to true.
						AppResources.is_connection_ok = false;

					}

				});

	}

	/**
	 * Fetches the leaderboard and the player's own rank. A non-cancelable, indeterminate
	 * ProgressDialog stays on screen until an object reply or a failure dismisses it.
	 */
	public static void getTopScores(final Context con,
			final int number_of_scores) throws JSONException {
		final ProgressDialog pd = ProgressDialog.show(con,
				"fetching rankings", "Please Wait..", true, false);
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("number_of_scores", String.valueOf(number_of_scores));
		RestHttpClient.get("?Operation=getTopScores", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// Dismissing first keeps the dialog from staying open when parsing
							// fails below. The catch dismisses it again for the same reason.
							pd.dismiss();

							JsonObject obj = JsonObject.readFrom(response
									.toString());

							// JsonObject.get returns null for a missing key, so my_rank is
							// optional. change_in_rank is last_rank minus the new rank, for
							// example 10 minus 7 gives 3, so a smaller rank number yields a
							// positive change. It is computed only after the first app entrance.
							if (obj.get("my_rank") != null) {
								AppResources.my_score.setRank(obj
										.get("my_rank").asInt());
								if (AppResources.app_entrence_counter > 1) {
									AppResources.change_in_rank = AppResources.last_rank
											- obj.get("my_rank").asInt();
								}
								// The new rank is saved as last_rank for the next comparison.
								AppResources.setValueToShredPrefrences(
										"last_rank",
										obj.get("my_rank").asInt());
							}

							// A reply without scores throws into the catch, so no updateScores
							// broadcast is sent.
							JsonArray scores = obj.get("scores").asArray();

							for (JsonValue value : scores) {
								JsonObject score = value.asObject();
								// A JSON null score or rank falls back to 0. For example, user "a"
								// with score null and rank 3 becomes TopScore("a", "0", 3). A key
								// that is absent altogether makes get return null and throws
								// instead.
								long temp_score = 0;
								int temp_rank = 0;
								if (!score.get("score").isNull()) {
									temp_score = score.get("score").asLong();
								}
								if (!score.get("rank").isNull()) {
									temp_rank = score.get("rank").asInt();
								}
								TopScore temp = new TopScore(score.get("user")
										.asString(), String.valueOf(temp_score),
										temp_rank);
								// Entries are appended. Nothing here clears top_scores_list first,
								// so repeated calls add to whatever it already holds.
								AppResources.top_scores_list.add(temp);
							}

							Intent intent = new Intent("updateScores");
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);

						} catch (Exception e) {
							e.printStackTrace();
							pd.dismiss();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						pd.dismiss();

					}

				});

	}

	/**
	 * Polls the shared game counter without sending any parameters and records how far it moved
	 * since the last known value.
	 */
	public static void getCurrentCounter(final Context con)
			throws JSONException {

		RestHttpClient.get("?Operation=getCurrentCounter", null,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JsonObject obj = JsonObject.readFrom(response
									.toString());
							int counter_val = obj.get("game_counter").asInt();
							// The delta must be taken before current_game_counter is overwritten.
							// For example, an old value of 120 and a new value of 135 give 15.
							AppResources.change_in_counter_value = counter_val
									- AppResources.current_game_counter;
							AppResources.current_game_counter = counter_val;

							Intent intent = new Intent("updateCounter");
							intent.putExtra("game_counter", obj
									.get("game_counter").asInt());
							intent.putExtra("type", "updateCounter");
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					// On failure the user sees a toast, and an updateData intent with status false
					// and no type extra is broadcast so listeners can react to the error.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

						Toast.makeText(con, "Error occured please try later",
								Toast.LENGTH_SHORT).show();
						Intent intent = new Intent("updateData");
						intent.putExtra("status", false);
						LocalBroadcastManager.getInstance(con).sendBroadcast(
								intent);
					}

				});

	}

	/**
	 * Sends AppResources.user_name for the current id. A text confirmation appears only when
	 * with_feedback is true and the reply is a JSON object.
	 */
	public static void updateUserName(final Context con,
			final boolean with_feedback) throws JSONException {

		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("user", AppResources.user_name);
		RestHttpClient.get("?Operation=updateUserName", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						Log.d("CMB", "updateUserName suc");
						AppResources.setValueToShredPrefrences("is_name_set",
								true);
						if (with_feedback)
						AppResources.showText(con,
								"Name update successfully");

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

						// An array reply also marks the name as set, but it never shows feedback.
						AppResources.setValueToShredPrefrences("is_name_set",
								true);

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Loads the current prize list and the contest end date, with a non-cancelable progress dialog
	 * open while the request runs.
	 */
	public static void getPrizes(final Context con) throws JSONException {
		final ProgressDialog pd = ProgressDialog.show(con, "fetching prizes",
				"Please Wait..", true, false);
		RestHttpClient.get("?Operation=getCurrentPrizes", null,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							pd.dismiss();
							JsonObject obj = JsonObject.readFrom(response
									.toString());

							// The end date is read from the key end_data as it stands in the
							// reply.
							AppResources.end_date = obj.get("end_data")
									.asString();
							JsonArray prizes = obj.get("prizes").asArray();
							for (JsonValue value : prizes) {
								JsonObject prize = value.asObject();
								// value is read as an int and then turned into a string. The
								// fourth Prize argument is always an empty string here.
								Prize temp = new Prize(prize.get("name")
										.asString(), prize.get("desc")
										.asString(), String.valueOf(prize.get(
										"value").asInt()), "", prize.get(
										"reward_type").asString());
								// Prizes are appended without clearing prizes_list first.
								AppResources.prizes_list.add(temp);
							}

							Intent intent = new Intent("updatePrizes");
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {
						// An array reply is not parsed; it only closes the dialog.
						pd.dismiss();

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						pd.dismiss();
					}
				});

	}

	/**
	 * Pushes a score and coin total for AppResources.id. On success it optionally marks a
	 * challenge as done and flags that a purchase has been applied.
	 */
	public static void updateUserData(int id, long score, long coins,
			final HitChallengeData d) throws JSONException {
		// Used as the log tag in both success callbacks.
		final String FUNC = "updateUserData";
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("score", String.valueOf(score));
		params.add("coins_Left", String.valueOf(coins));
		RestHttpClient.get("?Operation=updateUserData", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							Log.d(FUNC, "SUC");
							// d may be null. In that case only is_after_purchase is set. Otherwise
							// the string "yes" is stored under d.s_key.
							if (d != null) {
								AppResources.setValueToShredPrefrences(
										d.s_key, "yes");
							}

							AppResources.is_after_purchase = true;
						} catch (Exception e) {
							e.printStackTrace();
							Log.d(FUNC, "FLD + " + e.getMessage());
						}

					}

					// An array reply is handled exactly like an object reply.
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {
						try {
							Log.d(FUNC, "SUC");
							if (d != null) {
								AppResources.setValueToShredPrefrences(
										d.s_key, "yes");
							}

							AppResources.is_after_purchase = true;
						} catch (Exception e) {
							e.printStackTrace();
							Log.d(FUNC, "FLD + " + e.getMessage());
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Asks the server to raise one cool-down level, chosen by type. On an object reply it sets
	 * is_after_cool_down_upgrade and broadcasts updateShopList.
	 */
	public static void updateUserCoolDown(final Context con,
			final int type) throws JSONException {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("cool_down_type", String.valueOf(type));
		RestHttpClient.get("?Operation=updateUserCoolDownLevel", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// The parsed object is never read. Parsing only decides whether the
							// flag and broadcast below happen, because a parse error skips both.
							JsonObject obj = JsonObject.readFrom(response
									.toString());
							AppResources.is_after_cool_down_upgrade = true;

							Intent intent = new Intent("updateShopList");
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Sends a multiplier purchase of the given type for AppResources.id. The reply is parsed but
	 * nothing from it is applied.
	 */
	public static void updateUserMultipication(final int type)
			throws JSONException {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("multiply_type", String.valueOf(type));
		RestHttpClient.get("?Operation=updateUserMultipication", params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JsonObject obj = JsonObject.readFrom(response
									.toString());

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Loads details of the latest special hit into AppResources.specialHit and broadcasts
	 * updateData with type special_hit.
	 */
	public static void getSpecialHit(final Context con) throws JSONException {
		RestHttpClient.get("?Operation=getSpecialHit", null,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JsonObject obj = JsonObject.readFrom(response
									.toString());
							AppResources.specialHit.setHitter_name(obj.get(
									"hitter_name").asString());
							// last_number_hit arrives as a string and is converted with
							// Integer.valueOf. A non-numeric value throws after hitter_name is
							// already set, so the date and the broadcast are skipped.
							AppResources.specialHit.setNumber_hit(Integer
									.valueOf(obj.get("last_number_hit")
											.asString()));
							AppResources.specialHit.setDate(obj.get(
									"last_number_hit_date").asString());
							Intent intent = new Intent("updateData");
							intent.putExtra("type", "special_hit");
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}
				});

	}

	/**
	 * Refreshes only the stored rank and change_in_rank, using the same arithmetic as getTopScores
	 * but reading the key rank. No intent is broadcast.
	 */
	public static void getUserRank(final Context con) throws JSONException {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		RestHttpClient.get("?Operation=getUserRank", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JsonObject obj = JsonObject.readFrom(response
									.toString());
							if (AppResources.app_entrence_counter > 1) {
								AppResources.change_in_rank = AppResources.last_rank
										- obj.get("rank").asInt();
							}

							AppResources.setValueToShredPrefrences("last_rank",
									obj.get("rank").asInt());

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Updates logged_users and announces it with updateData type online_hitters, so receivers can
	 * tell it apart from other updateData intents.
	 */
	public static void getNumOfLogins(final Context con) throws JSONException {
		RestHttpClient.get("?Operation=getNumOfLogins", null,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JSONObject obj = new JSONObject(
									response.toString());
							AppResources.logged_users = obj
									.getInt("logged_users");
							Intent intent = new Intent("updateData");
							intent.putExtra("type", "online_hitters");
							LocalBroadcastManager.getInstance(con)
									.sendBroadcast(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);

					}

				});

	}

	/**
	 * Sends the push registration id for the current user. On failure the stored PROPERTY_REG_ID
	 * value is overwritten with an empty string.
	 */
	public static void setRegistrationID(String registration_id) {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("registration_id", String.valueOf(registration_id));
		RestHttpClient.get("?Operation=gcmRegisterUser", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JsonObject obj = JsonObject.readFrom(response
									.toString());

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						AppResources.setValueToShredPrefrences(
								AppResources.PROPERTY_REG_ID, "");

					}

				});

	}

	/**
	 * Sends the two notification settings strings unchanged, along with AppResources.id. A
	 * successful reply is parsed but not applied.
	 */
	public static void updateUserNotifications(
			String is_send_contest_notification,
			String is_send_counter_notification) {
		RequestParams params = new RequestParams();
		params.add("id", String.valueOf(AppResources.id));
		params.add("is_send_contest_notification",
				is_send_contest_notification);
		params.add("is_send_counter_notification",
				is_send_counter_notification);
		RestHttpClient.get("?Operation=updateUserNotificationSettings", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							JsonObject obj = JsonObject.readFrom(response
									.toString());

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONArray array) {

					}

					// As in setRegistrationID, a failure overwrites the stored PROPERTY_REG_ID
					// with an empty string.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						super.onFailure(statusCode, headers, responseString,
								throwable);
						AppResources.setValueToShredPrefrences(
								AppResources.PROPERTY_REG_ID, "");

					}

				});

	}

}
