package app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Intent extras shared by the screens, and the one background thread that loads and saves
 * pictures.
 */
public class ActionNames
{
	/**
	 * One thread, so tasks run one at a time in the order they were submitted.
	 */
	public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
	public static final String EXTRA_PATH = "extra_path";
	public static final String EXTRA_IMAGE_PATH = "extra_image_path";
}
