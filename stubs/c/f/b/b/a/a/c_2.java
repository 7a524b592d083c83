package c.f.b.b.a.a;

/** Stand-in for the mobile-ads SDK's publisher ad request and its builder. */
public class c_2 extends c.f.b.b.a.c_2
{
	public static class a_2
	{
		public c_2 a()
		{
			return new c_2();
		}
	}
}
