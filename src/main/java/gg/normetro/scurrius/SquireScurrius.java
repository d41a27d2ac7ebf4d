package gg.normetro.scurrius;

import com.google.inject.Inject;
import com.google.inject.Provides;

import app.squire.tasks.ScurriusConstants;
import app.squire.tasks.ScurriusEventHandler;
import app.squire.tasks.ScurriusOverlay;
import app.squire.tasks.ToggleRunTask;
import app.squire.tasks.StaminaTask;
import app.squire.tasks.PrayerRestoreTask;
import app.squire.tasks.WalkToBankTask;
import app.squire.tasks.PathToBossTask;
import app.squire.tasks.WithdrawItemsTask;
import app.squire.tasks.AttackBossTask;
import app.squire.tasks.DodgeRockfallTask;
import app.squire.tasks.DrinkBoostTask;
import app.squire.tasks.DrinkPrayerTask;
import app.squire.tasks.EatFoodTask;
import app.squire.tasks.SpecGearTask;
import app.squire.tasks.HighAlchingLootTask;
import app.squire.tasks.KillingGiantRatsTask;
import app.squire.tasks.BoneLootTask;
import app.squire.tasks.LootTask;
import app.squire.tasks.ResetTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.scurrius.overlay.SquireScurriusBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.account.LocalPlayer;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@PluginDescriptor(
        name = "Squire Scurrius",
        description = "Squire Scurrius",
        enabledByDefault = false,
        tags = {
                "Scurrius", "rat", "king", "combat"
        }
)
public class SquireScurrius extends SquirePlugin
{

    boolean active;

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                PrayerRestoreTask.class,
                WalkToBankTask.class,
                PathToBossTask.class,
                WithdrawItemsTask.class,
                PathToBossTask.class,
                SpecGearTask.class,
                AttackBossTask.class,
                LootTask.class,
                KillingGiantRatsTask.class,
                DodgeRockfallTask.class,
                ResetTask.class,
                EatFoodTask.class,
                HighAlchingLootTask.class,
                LootTask.class,
                BoneLootTask.class,
                StaminaTask.class,
                DrinkBoostTask.class,
                DrinkPrayerTask.class,
                ToggleRunTask.class,
        };
    }

    boolean ready;
    int counter;

    @Inject
    private SquireScurriusConfig config;

    private final HashSet<Prayer> prayers = new HashSet<>();

    boolean paused;

    @Inject
    private ScurriusOverlay overlay;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private ScurriusEventHandler listener;

    @Inject
    private SquireScurriusBox box;

    @Subscribe
    public void onConfigChanged(ConfigChanged e) {
    }

    public boolean isIronmanOnly()
    {
        return LocalPlayer.getAccountType().isIronman() || LocalPlayer.getAccountType().isGroupIronman();
    }

    @Override
    protected void onStop() {
        eventBus.unregister(listener);
        overlayManager.remove(box);
        overlayManager.remove(overlay);
    }

    boolean banking;
    @Inject
    private EventBus eventBus;
    @Override
    protected void onStart()
    {

        eventBus.register(listener);
        listener.reset();
        overlayManager.add(box);
        overlayManager.add(overlay);
        counter = 0;
        banking = config.bankOnStart();
        setActive(false);

    }


    public void setActive(boolean active) {
        this.active = active;
    }

    public void addArea(WorldArea worldArea) {
        points.addAll(worldArea.toWorldPointList());
    }

    public boolean isBanking() {
        return banking;
    }

    public void setBanking(boolean banking) {
        this.banking = banking;
    }

    List<WorldPoint> points;


    @Provides
    SquireScurriusConfig provideConfig(ConfigManager configManager)
    {
        return configManager.getConfig(SquireScurriusConfig.class);
    }

    public ScurriusEventHandler getListener() {
        return listener;
    }

    public void clearPoints() {
        points.clear();
    }

    public List<WorldPoint> getPoints() {
        return points;
    }

    public void removePoints(List<WorldPoint> points)
    {
        points.forEach(point -> {
            if (this.points.contains(point))
            {
                this.points.remove(point);
            }
        });
    }
    public void removeArea(WorldArea area)
    {
        area.toWorldPointList().forEach(point -> {
            if (this.points.contains(point))
            {
                this.points.remove(point);
            }
        });
    }

    public void setReady(boolean b) {
        this.ready = b;
    }

    public boolean isReady() {
        return ready;
    }

    public void incrementCounter() {
        this.counter+=1;
    }
    public boolean isPlayerInZone()
    {
        if(Static.getClient().isInInstancedRegion()) {
            return true;
        }
        return ScurriusConstants.arenaArea.contains(Players.getLocal());
    }

    public SquireScurrius() {
        ready = true;
        points = new ArrayList<>();
        banking = false;
    }

    public HashSet<Prayer> getPrayers() {
        return prayers;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setCounter(int i) {
        this.counter = i;
    }

    public int getCounter() {
        return counter;
    }

    public void addPoints(List<WorldPoint> points) {
        this.points.addAll(points);
    }

    public void addAreas(List<WorldArea> areas)
    {
        for (WorldArea area : areas)
        {
            points.addAll(area.toWorldPointList());
        }
    }

    public void setAreas(List<WorldArea> areas)
    {
        points.clear();
        for (WorldArea area : areas)
        {
            points.addAll(area.toWorldPointList());
        }
    }
}
