/*
 * Turns on running when it is off and run energy has reached 10, and returns true only when it
 * toggled run. Both early exits return false without calling any movement action.
 */
package app.squire.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import javax.inject.Inject;

import net.unethicalite.api.movement.Movement;

/**
 * The priority is a very large value, placing this task high among the framework's tasks.
 */
@TaskDesc(name="Toggling run", priority=2146483647)
public class ToggleRunTask extends Task {
	private final SquireScurrius plugin;
	private final SquireScurriusConfig config;
	private static int[] intConstants;
	static {
		initConstants();
	}
	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
	private static void initConstants() {
		intConstants = new int[3];
		intConstants[0] = 0;
		// minimum run energy before enabling run
		intConstants[1] = 10;
		// Used as the true result once run has been toggled.
		intConstants[2] = 1;
	}
	@Inject
	ToggleRunTask(SquireScurrius scurrius, SquireScurriusConfig config) {
		this.plugin = scurrius;
		this.config = config;
	}
	/**
	 * Worked example: run already on returns false. Run off with energy 9 returns false, and with
	 * energy 10 it toggles and returns true.
	 */
	public boolean run() {
		if (Movement.isRunEnabled()) {
			return intConstants[0] != 0;
		}
		if (isLessThan(Movement.getRunEnergy(), intConstants[1])) {
			return intConstants[0] != 0;
		}
		Movement.toggleRun();
		return intConstants[2] != 0;
	}
}
