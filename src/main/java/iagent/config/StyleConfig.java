/*
 * Holds the default look of the FAQ, mail, virtual advisor and chat screens as packed ARGB color
 * ints, font sizes and icon names; AgentConfig creates one instance and overwrites only the values
 * named in its style section.
 */
package iagent.config;

import android.graphics.Color;

public final class StyleConfig {
   /**
    * These two defaults are set where the fields are declared; the constructor, which runs after
    * these initializers, sets the rest.
    */
   public int faqBackgroundColor = Color.parseColor("#FFFFFF");
   public int faqCellBackgroundColor = Color.parseColor("#FFFFFF");
   public int faqContextTextColor;
   public int faqQuestionTextColor;
   public int faqAnswerTextColor;
   public int faqSectionHeaderTextColor;
   public int faqDonateButtonsBackgroundColor;
   /**
    * Font sizes are plain numbers with no unit attached here; the constructor sets each of them to
    * 16.
    */
   public int faqCellFont;
   public int mailContactBackgroundColor;
   /**
    * Icon names are plain strings, and both default to "agenticon".
    */
   public String virtualAdvisorIconName;
   public int virtualAdvisorCellFont;
   public int virtualAdvisorBackgroundColor;
   public int virtualAdvisorAgentMessageBackgroundColor;
   public int virtualAdvisorAgentMessageTextColor;
   public int virtualAdvisorUserMessageBackgroundColor;
   public int virtualAdvisorUserMessageTextColor;
   public String chatAgentIconName;
   public int chatCellFont;
   public int chatBackgroundColor;
   public int chatInfoCellBackgroundColor;
   public int chatTimestampAgentColor;
   public int chatTimestampUserColor;
   public int chatUserMessageTextColor;
   public int chatAgentMessageBackgroundColor;
   public int chatUserMessageBackgroundColor;
   public int chatAgentMessageTextColor;
   public int chatInfoMessageTextColor;

   /**
    * Sets every remaining default; each value is replaced only when the configuration supplies its
    * matching key.
    */
   public StyleConfig() {
      Color.parseColor("#E0E0E0");
      Color.parseColor("#000000");
      this.faqContextTextColor = Color.parseColor("#000000");
      this.faqQuestionTextColor = Color.parseColor("#DE391B");
      this.faqAnswerTextColor = Color.parseColor("#000000");
      this.faqSectionHeaderTextColor = Color.parseColor("#888888");
      this.faqDonateButtonsBackgroundColor = Color.parseColor("#DE391B");
      this.faqCellFont = 16;
      this.mailContactBackgroundColor = Color.parseColor("#FFFFFF");
      this.virtualAdvisorIconName = "agenticon";
      this.virtualAdvisorCellFont = 16;
      this.virtualAdvisorBackgroundColor = Color.parseColor("#EBEBF1");
      // The virtual advisor's message colors start equal to the chat screen's, but each is
      // overridden by its own key.
      this.virtualAdvisorAgentMessageBackgroundColor = Color.parseColor("#FC683A");
      this.virtualAdvisorAgentMessageTextColor = Color.parseColor("#000000");
      this.virtualAdvisorUserMessageBackgroundColor = Color.parseColor("#9DA1A9");
      this.virtualAdvisorUserMessageTextColor = Color.parseColor("#000000");
      this.chatAgentIconName = "agenticon";
      this.chatCellFont = 16;
      this.chatBackgroundColor = Color.parseColor("#EBEBF1");
      this.chatInfoCellBackgroundColor = Color.parseColor("#DDDDDD");
      this.chatTimestampAgentColor = Color.parseColor("#D3D3D3");
      this.chatTimestampUserColor = Color.parseColor("#DDDDDD");
      this.chatUserMessageTextColor = Color.parseColor("#000000");
      this.chatAgentMessageBackgroundColor = Color.parseColor("#FC683A");
      this.chatUserMessageBackgroundColor = Color.parseColor("#9DA1A9");
      this.chatAgentMessageTextColor = Color.parseColor("#000000");
      this.chatInfoMessageTextColor = Color.parseColor("#000000");
   }
}
