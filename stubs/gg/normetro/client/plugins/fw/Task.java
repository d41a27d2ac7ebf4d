// Stand-in for the game client: one step of a plug-in, run each game tick; run() is true when it acted.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private int sleepTicks;

	public abstract boolean run();

	/** Asks the plug-in to skip the next given number of ticks. */
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	/** The ticks asked for since the last call. */
	public int takeSleep()
	{
		int ticks = sleepTicks;
		sleepTicks = 0;
		return ticks;
	}
}
