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
		if (isNearBank())
		{
			return false;
		}

		Movement.walkTo(config.bank().getLocation());
		return true;
	}

}
