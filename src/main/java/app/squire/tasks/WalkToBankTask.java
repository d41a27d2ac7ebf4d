package app.squire.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(
		name = "Walking to the bank",
		priority = Integer.MAX_VALUE - 100,
		blocking = true
)
public class WalkToBankTask extends BaseTask
{
	@Override
	protected boolean execute()
	{
		if (isNonZero((isNearBank() ? 1 : 0)))
		{
			return false;
		}

		Movement.walkTo(config.bank().getLocation());
		return true;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

}
