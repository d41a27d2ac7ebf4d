package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Reachable;

public abstract class ScurriusTask extends Task {
   protected final SquireScurrius plugin;
   protected final SquireScurriusConfig config;
   protected final ScurriusEventHandler eventHandler;
   protected final Client client;
   protected Player localPlayer;
   protected NPC targetNpc;
   protected boolean active;
   private static String[] decryptedStrings;
   private static int[] constants;

   protected boolean isInValidArea() {
      if (this.client.isInInstancedRegion()) {
         return true;
      } else {
         return ScurriusConstants.arenaArea.contains(Players.getLocal());
      }
   }

   protected WorldPoint getObjectLocation() {
      TileObject obj = TileObjects.getNearest(ScurriusConstants.objectId);
      return Objects.isNull(obj) ? new WorldPoint(0, 0, 0) : obj.getWorldLocation().dx(2).dy(5);
   }

   protected boolean hasGraphicAt(WorldPoint point) {
      Iterator<GraphicsObject> iterator = this.client.getGraphicsObjects().iterator();

      GraphicsObject graphicsObject;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         graphicsObject = iterator.next();
      } while(graphicsObject.getId() != ScurriusConstants.rockfallGraphicId || !WorldPoint.fromLocal(this.client, graphicsObject.getLocation()).equals(point));

      return true;
   }

   public boolean run() {
      if (!this.isInValidArea()) {
         return false;
      } else {
         this.localPlayer = Players.getLocal();
         if (Objects.isNull(this.localPlayer)) {
            return false;
         } else {
            this.targetNpc = NPCs.getNearest(decryptedStrings[0]);
            return !Objects.isNull(this.targetNpc) && this.doTask();
         }
      }
   }

   protected WorldPoint getSafeTile(boolean followTarget) {
      NPC boss = NPCs.getNearest(decryptedStrings[1]);
      if (followTarget && Objects.nonNull(boss)) {
         Stream<WorldPoint> candidates = boss.getWorldArea().offset(1).toWorldPointList().stream().filter((wp) -> !this.hasGraphicAt(wp) && Reachable.isWalkable(wp) && boss.getWorldArea().isInMeleeDistance(wp));
         return candidates.min(Comparator.comparingInt((WorldPoint wp) -> wp.distanceTo(this.localPlayer))).orElse(null);
      } else {
         Stream<WorldPoint> candidates = this.localPlayer.getWorldArea().offset(3).toWorldPointList().stream().filter((wp) -> !this.hasGraphicAt(wp));
         return candidates.min(Comparator.comparingInt((WorldPoint wp) -> wp.distanceTo(this.localPlayer))).orElse(null);
      }
   }

   public abstract boolean doTask();

   @Inject
   protected ScurriusTask(SquireScurrius plugin, SquireScurriusConfig config, ScurriusEventHandler eventHandler, Client client) {
      this.plugin = plugin;
      this.config = config;
      this.eventHandler = eventHandler;
      this.client = client;
   }

   static {
      init();
      initDecryptedStrings();
   }

   private static void init() {
      constants = new int[6];
      constants[0] = (0xac ^ 0xb0) & ~(0x1a ^ 6);
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = 0x26 ^ 0x23;
      constants[4] = "   ".length();
      constants[5] = 0x34 ^ 0x50 ^ (0xf9 ^ 0x95);
   }

   private static void initDecryptedStrings() {
      decryptedStrings = new String[constants[2]];
      decryptedStrings[constants[0]] = decryptBlowfish("", "");
      decryptedStrings[constants[1]] = decryptDes("", "");
   }

   private static String decryptDes(String str, String key) {
      try {
         MessageDigest sha = MessageDigest.getInstance(new String());
         byte[] _key = sha.digest(key.getBytes(StandardCharsets.UTF_8));
         _key = Arrays.copyOf(_key, constants[5]);
         SecretKeySpec secretKey = new SecretKeySpec(_key, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptBlowfish(String str, String key) {
      try {
         MessageDigest sha = MessageDigest.getInstance(new String());
         byte[] digested = sha.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(digested, "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }
}
