/*
 * Maps zodiac signs between drawable image IDs, display names in English or Portuguese, and color
 * drawables. The two ID-to-name methods turn an image ID into a "Name,( range )" string in one
 * language. The two name-based lookups accept either language's spelling and return a drawable ID,
 * so a name saved in either language resolves to the same sign. The class holds no state, and each
 * call is an independent chain of comparisons.
 */
package dalmera.co.in.Horoscope;

public class ZodiacInfo {

	/**
	 * Compares the ID against each sign's drawable in turn and returns the English name and date
	 * range separated by a comma; for example, R.drawable.leo gives "Leo,( July 23 - August 22 )".
	 */
	public String GetZodiacSignNameByID(int ZodiacSignImageID) {
		// Stays null when the ID matches none of the twelve drawables, so callers get null for an
		// unknown ID.
		String ZodiacNameWithDateRange = null;
		if (ZodiacSignImageID == R.drawable.aries) {
			ZodiacNameWithDateRange = "Aries,( March 21 - April 20 )";

		} else if (ZodiacSignImageID == R.drawable.taurus) {
			ZodiacNameWithDateRange = "Taurus,( April 21 - May 20 )";

		} else if (ZodiacSignImageID == R.drawable.gemini) {
			ZodiacNameWithDateRange = "Gemini,( May 21 - June 20 )";

		} else if (ZodiacSignImageID == R.drawable.cancer) {
			ZodiacNameWithDateRange = "Cancer,( June 21 - July 22 )";

		} else if (ZodiacSignImageID == R.drawable.leo) {
			ZodiacNameWithDateRange = "Leo,( July 23 - August 22 )";

		}else if (ZodiacSignImageID == R.drawable.virgo) {
			ZodiacNameWithDateRange = "Virgo,( August 23 - September 22 )";

		}else if (ZodiacSignImageID == R.drawable.libra) {
			ZodiacNameWithDateRange = "Libra,( September 23 - October 23 )";

		}else if (ZodiacSignImageID == R.drawable.scorpio) {
			ZodiacNameWithDateRange = "Scorpio,( October 24 - November 22 )";

		}else if (ZodiacSignImageID == R.drawable.sagittarius) {
			ZodiacNameWithDateRange = "Sagittarius,( November 23 - December 22 )";

		}else if (ZodiacSignImageID == R.drawable.capricorn) {
			// Capricorn's range crosses the year boundary, running from December into January.
			ZodiacNameWithDateRange = "Capricorn,( December 23 - January 19 )";

		}else if (ZodiacSignImageID == R.drawable.aquarius) {
			ZodiacNameWithDateRange = "Aquarius,( January 20 - February 18 )";

		}else if (ZodiacSignImageID == R.drawable.pisces) {
			ZodiacNameWithDateRange = "Pisces,( February 19 - March 20 )";

		}
		return ZodiacNameWithDateRange;
	}
	
	/**
	 * Uses the same chain as GetZodiacSignNameByID but returns the Portuguese name and date range,
	 * with the comma after the name in the same position as in the English strings.
	 */
	public String GetZodiacSignNamePortugeseByID(int ZodiacSignImageID) {
		// As in the English version, an unmatched ID leaves this null and null is returned.
		String ZodiacNameWithDateRange = null;
		if (ZodiacSignImageID == R.drawable.aries) {
			ZodiacNameWithDateRange = "Áries,( Março 21 - Abril 20 )";

		} else if (ZodiacSignImageID == R.drawable.taurus) {
			ZodiacNameWithDateRange = "Touro,( Abril 21 - Maio 20 )";

		} else if (ZodiacSignImageID == R.drawable.gemini) {
			ZodiacNameWithDateRange = "Gêmeos,( Maio 21 - Junho 20 )";

		} else if (ZodiacSignImageID == R.drawable.cancer) {
			ZodiacNameWithDateRange = "Câncer,( Junho 21 - Julho 22 )";

		} else if (ZodiacSignImageID == R.drawable.leo) {
			ZodiacNameWithDateRange = "Leão,( Julho 23 - Agosto 22 )";

		}else if (ZodiacSignImageID == R.drawable.virgo) {
			ZodiacNameWithDateRange = "Virgem,( Agosto 23 - Setembro 22 )";

		}else if (ZodiacSignImageID == R.drawable.libra) {
			ZodiacNameWithDateRange = "Libra,( Setembro 23 - De outubro 23 )";

		}else if (ZodiacSignImageID == R.drawable.scorpio) {
			ZodiacNameWithDateRange = "Escorpião,( De outubro 24 - Novembro 22 )";

		}else if (ZodiacSignImageID == R.drawable.sagittarius) {
			ZodiacNameWithDateRange = "Sagitário,( Novembro 23 - Dezembro 22 )";

		}else if (ZodiacSignImageID == R.drawable.capricorn) {
			ZodiacNameWithDateRange = "Capricórnio,( Dezembro 23 - Janeiro 19 )";

		}else if (ZodiacSignImageID == R.drawable.aquarius) {
			ZodiacNameWithDateRange = "Aquário,( Janeiro 20 - Fevereiro 18 )";

		}else if (ZodiacSignImageID == R.drawable.pisces) {
			ZodiacNameWithDateRange = "Peixes,( Fevereiro 19 - Março 20 )";

		}
		return ZodiacNameWithDateRange;
	}
	
	
	
	/**
	 * This method is used to return color code by Zodiac sign name
	 */
	public int GetColorCodeByZodiacSignName(String ZodiacSignName) {

		// Returned unchanged when the name matches no sign, so 0 signals an unknown name.
		int colorCode = 0;
		// Each sign is matched by its English or Portuguese spelling, since the saved name may be
		// in either language. equals is exact and case-sensitive, so "aries" or a name with
		// trailing spaces falls through to 0. A null name throws NullPointerException at this
		// first call.
		if (ZodiacSignName.equals("Aries") || ZodiacSignName.equals("Áries")) {

			colorCode = R.drawable.color_aries;

		} else if (ZodiacSignName.equals("Taurus") || ZodiacSignName.equals("Touro")) {

			colorCode = R.drawable.color_taurus;

		} else if (ZodiacSignName.equals("Gemini") || ZodiacSignName.equals("Gêmeos")) {

			colorCode = R.drawable.color_gemini;

		} else if (ZodiacSignName.equals("Cancer") || ZodiacSignName.equals("Câncer")) {

			colorCode = R.drawable.color_cancer;

		} else if (ZodiacSignName.equals("Leo") || ZodiacSignName.equals("Leão")) {

			colorCode = R.drawable.color_leo;

		}else if (ZodiacSignName.equals("Virgo") || ZodiacSignName.equals("Virgem")) {

			colorCode = R.drawable.color_virgo;

		}else if (ZodiacSignName.equals("Libra")) {

			// Libra is spelled the same in both languages, so a single comparison covers both.
			colorCode = R.drawable.color_libra;

		}else if (ZodiacSignName.equals("Scorpio") || ZodiacSignName.equals("Escorpião")) {

			colorCode = R.drawable.color_scorpio;

		}else if (ZodiacSignName.equals("Sagittarius") || ZodiacSignName.equals("Sagitário")) {

			colorCode = R.drawable.color_sagittarius;

		}else if (ZodiacSignName.equals("Capricorn") || ZodiacSignName.equals("Capricórnio")) {

			colorCode = R.drawable.color_capricorn;

		}else if (ZodiacSignName.equals("Aquarius") || ZodiacSignName.equals("Aquário")) {

			colorCode = R.drawable.color_aquarius;

		}else if (ZodiacSignName.equals("Pisces") || ZodiacSignName.equals("Peixes")) {

			colorCode = R.drawable.color_pisces;

		}
		return colorCode;
	}
	/* ENDS */

	/**
	 * This method is used to return Zodiac sign's image id by Zodiac sign's
	 * name
	 */
	public int GetImageIDByZodiacSignName(String zodiacName) {

		int imgID;
		// Accepts either language's spelling; for example, "Touro" and "Taurus" both give
		// R.drawable.taurus, which is how Splash resolves the saved ZodiacName.
		if (zodiacName.equals("Aries") || zodiacName.equals("Áries")) {

			imgID = R.drawable.aries;

		} else if (zodiacName.equals("Taurus") || zodiacName.equals("Touro")) {

			imgID = R.drawable.taurus;

		} else if (zodiacName.equals("Gemini") || zodiacName.equals("Gêmeos")) {

			imgID = R.drawable.gemini;

		} else if (zodiacName.equals("Cancer") || zodiacName.equals("Câncer")) {

			imgID = R.drawable.cancer;

		} else if (zodiacName.equals("Leo") || zodiacName.equals("Leão")) {

			imgID = R.drawable.leo;

		}else if (zodiacName.equals("Virgo")|| zodiacName.equals("Virgem")) {

			imgID = R.drawable.virgo;

		}else if (zodiacName.equals("Sagittarius")|| zodiacName.equals("Sagitário")) {

			// These checks are not in calendar order (Sagittarius comes before Scorpio and Libra);
			// since every name tested is distinct, the order does not change the result.
			imgID = R.drawable.sagittarius;

		}else if (zodiacName.equals("Scorpio")|| zodiacName.equals("Escorpião")) {

			imgID = R.drawable.scorpio;

		}else if (zodiacName.equals("Libra")) {

			imgID = R.drawable.libra;

		}else if (zodiacName.equals("Pisces")|| zodiacName.equals("Peixes")) {

			imgID = R.drawable.pisces;

		}else if (zodiacName.equals("Aquarius")|| zodiacName.equals("Aquário")) {

			imgID = R.drawable.aquarius;

		}else if (zodiacName.equals("Capricorn")|| zodiacName.equals("Capricórnio")) {

			imgID = R.drawable.capricorn;

		}else {
			// An unknown or empty name yields 0, which callers receive as the image resource ID.
			imgID = 0;
		}
		return imgID;
	}
	/* ENDS */

	
}
