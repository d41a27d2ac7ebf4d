package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name= "Drinking boost", priority = 10000)
public class DrinkBoostTask extends ScurriusTask
{
    @Inject
    protected DrinkBoostTask(SquireScurrius plugin, SquireScurriusConfig config, ScurriusEventHandler eventHandler, Client client)
    {
        super(plugin, config, eventHandler, client);
    }

    @Override
    public boolean doTask()
    {
        // The 50 is passed on unchanged, and the task reports whatever drinkBoostingPotion
        // returns.
        return Combat.drinkBoostingPotion(50);
    }
}
