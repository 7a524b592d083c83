package c.f.b.b.a;

/** Stand-in for the mobile-ads SDK's ad request and its builder. */
public class c_2
{
	public static class a_2
	{
		public c_2 a()
		{
			return new c_2();
		}
	}
}
