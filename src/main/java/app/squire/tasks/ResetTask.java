/*
 * Clears the fight listener's state on each tick that finds the player outside the zone, and does
 * nothing while the player is inside it.
 */
package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;

@TaskDesc(name = "Resetting", priority = Integer.MAX_VALUE - 10)
public class ResetTask extends Task
{
	private final SquireScurrius scurrius;

	@Inject
	public ResetTask(SquireScurrius scurrius)
	{
		this.scurrius = scurrius;
	}

	@Override
	public boolean run()
	{
		if (scurrius.isPlayerInZone())
		{
			// Both paths report that nothing was done, so later tasks still run in this tick.
			return false;
		}
		scurrius.getListener().reset();
		return false;
	}
}
