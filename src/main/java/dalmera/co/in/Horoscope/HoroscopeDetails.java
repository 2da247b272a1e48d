/*
 * Pairs a horoscope title with its description; both are set only by the constructor and read back
 * through two getters.
 */
package dalmera.co.in.Horoscope;

public class HoroscopeDetails {

	private String m_title = null;
	private String m_description = null;
	
	public HoroscopeDetails(String h_title, String h_description)
	{
		m_title = h_title;
		m_description = h_description;
	}
	
	public String GetTitle()
	{
		return m_title;
	}
	
	public String GetDescription()
	{
		return m_description;
	}
	
}
