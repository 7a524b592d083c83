package c.f.b.b.a;

/** Stand-in for the mobile-ads SDK's banner sizes: c_4 the banner, g the large banner. */
public class d_2
{
	public static final d_2 c_4 = new d_2(50), g = new d_2(100);

	public final int height;

	public d_2(int height)
	{
		this.height = height;
	}
}
