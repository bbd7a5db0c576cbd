package michael.crazy_money_button;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

@SuppressWarnings("unused")
public class Utills {
	/**
	 * Suffixes are indexed by the recursion depth of coolFormat. A long input stops by index 5.
	 */
	private static char[] c = new char[]{'K', 'M', 'B', 'T', 'q', 'Q', 'S'};

	/**
	 * this function get an long valued pointer to ms, and a string calling for what mode need to be created of the timedate
	 * possible values:"time" : the time will be displayed
	 * 			       "date time" : the date and the time will be displayed
	 * any other value displays the date and the time as well.
	 * @param miliseconds
	 * @param mode
	 * @return a simple date formated string, according to the wanted mode
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTimeDate(long miliseconds,String mode){		
		
		// The pattern is formatted in the device's default time zone.
		SimpleDateFormat sdf = null;
		// define the absolute format of the time+date
		if (mode.equals("time")){sdf = new SimpleDateFormat("HH:mm:ss");}
		else if (mode.equals("date time")){sdf = new SimpleDateFormat("yyyy/MM/dd, HH:mm:ss");}
		else{sdf = new SimpleDateFormat("yyyy/MM/dd, HH:mm:ss");}
		
		Date resultdate = new Date(miliseconds);
		String date = sdf.format(resultdate);
		
		return date;
	}

	/**
	 * this function simply returns the part before '@' of the first google account email,
	 * or an empty string when there is none.
	 * @param context
	 * @return first email-sign string.
	 */
	public static String getUsername(Context context) {
		// 1.once get the context of the app, get an account manager
		AccountManager manager = AccountManager.get(context);

		// 2.extract a list of google email accounts from the manager
		Account[] list = manager.getAccountsByType("com.google");
		// 3.create a string list placeholder for the google-accounts holder
		List<String> possibleEmails = new LinkedList<String>();
		// 4.Loop the accounts to find currents account emails
		for (Account account : list) {
			System.out.println(account.name);
			possibleEmails.add(account.name);
		}
		// 5.if list not empty, and the first item is not NULL,
		// then prepare the first part of the email
		String username = "";
		if (!possibleEmails.isEmpty() && possibleEmails.get(0) != null) {
			String email = possibleEmails.get(0);
			String[] parts = email.split("@");
			if (parts.length > 0 && parts[0] != null)
				username = parts[0];
		}
		// 6.finally return the username of first hit email account.
		return username;
	}

	public static int getPercentage(int Size, int MaxSize) {
		int Percentage = 0;

		// Rounds to the nearest whole percent: 1 of 3 gives 33.
		Percentage = (int) Math
				.round((Size * 100.0) / MaxSize);

		return Percentage;
	}

	/**
	 * If from is larger, this returns to as a percent of from. Otherwise it returns the change
	 * relative to to, which is zero or negative: from 50, to 200 gives -75. Integer division
	 * truncates.
	 */
	public static String calculatePrecentage(long from, long to) {
		long ans=0;
		if (from==0||to==0)
		ans = 0;
		else if (from>to)
		ans = to * 100 / from;
		else 
			ans = ((from - to) * 100)/to;
		
		
		
		return String.valueOf(ans);
	}

	public static String FormatAsMoney(long n) {
		return coolFormat(n, 0);
	}

	static String coolFormat(double n, int iteration) {
		// Cuts three digits and keeps one decimal, truncating: 1,234,567 gives 1234.5, which is
		// 1000 or more, so it recurses to 1.2 and returns "1.2M". Values under 1000 show as a
		// fraction of K, e.g. 500 gives "0.5K".
		double d = ((long) n / 100L) / 10.0;
		// Only values below 10 keep their decimal. 12.3 prints as "12", while 1.2 stays "1.2".
		boolean isRound = (d * 10) % 10 == 0;// true if the decimal part is
												// equal to 0 (then it's trimmed
												// anyway)
		return (d < 1000 ? // this determines the class, i.e. 'k', 'm' etc
		((d > 99.9 || isRound || (!isRound && d > 9.99) ? // this decides
															// whether to trim
															// the decimals
		(int) d * 10 / 10 : d + "" // (int) d * 10 / 10 drops the decimal
		) + "" + c[iteration])
				: coolFormat(d, iteration + 1));

	}

	public static int randInt(int min, int max) {
		Random rand = new Random();
		// Both ends are inclusive, so max must not be below min.
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
	}

	/**
	 * this static function get 2 long values in miliseconds and returns the
	 * time passed from t2 to t1. if t1 is smaller than t2 it will return 0.
	 * 
	 * NOTE! 1 means minutes, any other flag returns whole hours
	 */
	public static int getTimesDiffrence(long t1, long t2, int flag) {

		int temp = 0;
		if (t1 >= t2) {
			// get different and save to correct variable
			long dif = t1 - t2;
			long timeDifInHours = dif / ((60 * 60 * 1000)); // Hrs
			long timeDifInMinutes = dif / (60 * 1000); // Mins
			long timeDifInDays = dif / (24 * 60 * 60 * 1000); // Days
			long timeDifInSeconds = timeDifInMinutes / 60;
			System.out.println("seconds:" + timeDifInSeconds);
			System.out.println("Minutes:" + timeDifInMinutes);

			// Flags 0, 2 and any other value all give whole hours. For example, 5,400,000 ms gives
			// 1, and flag 1 gives 90 minutes.
			if (flag == 0)
				temp = (int) timeDifInMinutes / 60;

			else if (flag == 1)
				temp = (int) timeDifInMinutes;

			else if (flag == 2)
				temp = (int) timeDifInHours;

			else
				temp = (int) timeDifInHours;
		}
		return temp;
	}
}
