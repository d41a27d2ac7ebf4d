package app.squire.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.scurrius.SquireScurrius;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@Singleton
public class ScurriusEventHandler {
   final Client client;
   final SquireScurrius plugin;
   private static int[] constants;
   private static String[] decryptedStrings;

   public int getState() {
      return Vars.getBit(constants[3]);
   }

   public void reset() {
      this.plugin.clearPoints();
   }

   @Subscribe(
      priority = Integer.MAX_VALUE
   )
   public void onChatMessage(ChatMessage event) {
      String msg = event.getMessage();
      if (event.getType() == ChatMessageType.GAMEMESSAGE || event.getType() == ChatMessageType.SPAM) {
         if (msg.contains(decryptedStrings[constants[0]])) {
            this.reset();
            System.out.println(decryptedStrings[constants[1]]);
            this.plugin.incrementCounter();
         }

         if (msg.contains(decryptedStrings[constants[2]])) {
            this.plugin.setActive(constants[1] != 0);
            this.reset();
         }

      }
   }

   @Subscribe(
      priority = Integer.MAX_VALUE
   )
   public void onNpcSpawned(NpcSpawned event) {
      event.getNpc();
   }

   @Subscribe(
      priority = Integer.MIN_VALUE
   )
   public void onGameTick(GameTick event) {
   }

   @Inject
   public ScurriusEventHandler(SquireScurrius plugin, Client client) {
      this.plugin = plugin;
      this.client = client;
   }

   private WorldPoint getNearestObjectLocation() {
      TileObject obj = TileObjects.getNearest(ScurriusConstants.objectId);
      return isNull(obj) ? new WorldPoint(constants[0], constants[0], constants[0]) : obj.getWorldLocation().dx(constants[2]).dy(constants[4]);
   }

   static {
      init();
      initDecryptedStrings();
   }

   private static void init() {
      constants = new int[6];
      constants[0] = (0x6b ^ 0x72) & ~(0xb1 ^ 0xa8);
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = ~0x4800 & 0x5fd3;
      constants[4] = 150 + 45 - 108 + 107 ^ 181 + 18 - 163 + 163;
      constants[5] = "   ".length();
   }

   private static boolean isNull(Object t) {
      return t == null;
   }

   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }

   private static void initDecryptedStrings() {
      decryptedStrings = new String[constants[5]];
      decryptedStrings[constants[0]] = decryptDesString("", "");
      decryptedStrings[constants[1]] = decryptXor("", "");
      decryptedStrings[constants[2]] = decryptXor("", "");
   }

   private static String decryptDesString(String str, String key) {
      try {
         MessageDigest sha = MessageDigest.getInstance("");
         byte[] digested = sha.digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(digested, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptXor(String input, String key) {
      input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder output = new StringBuilder();
      char[] charKey = key.toCharArray();
      int keyPos = constants[0];
      char[] chars = input.toCharArray();
      int length = chars.length;

      for(int i = constants[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         c ^= charKey[keyPos % charKey.length];
         output.append(c);
         ++keyPos;
      }

      return String.valueOf(output);
   }
}
