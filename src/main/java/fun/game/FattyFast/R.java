package fun.game.FattyFast;

public final class R {
    public static final class array {
        public static final int level_array=0x7f060000;
        public static final int level_difficulty=0x7f060001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int Violet=0x7f070002;
        public static final int pure_white=0x7f070000;
        public static final int very_light_blue=0x7f070001;
    }
    public static final class drawable {
        public static final int bg_stage_five=0x7f020000;
        public static final int bg_stage_four=0x7f020001;
        public static final int bg_stage_one=0x7f020002;
        public static final int bg_stage_three=0x7f020003;
        public static final int bg_stage_two=0x7f020004;
        public static final int button=0x7f020005;
        public static final int button_press=0x7f020006;
        public static final int cloud_ladder=0x7f020007;
        public static final int frog_left=0x7f020008;
        public static final int frog_right=0x7f020009;
        public static final int frog_running_left=0x7f02000a;
        public static final int frog_running_right=0x7f02000b;
        public static final int grass_ladder=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int ice_ladder=0x7f02000e;
        public static final int left_insect=0x7f02000f;
        public static final int left_insect_tongue=0x7f020010;
        public static final int left_tongue=0x7f020011;
        public static final int right_insect=0x7f020012;
        public static final int right_insect_tongue=0x7f020013;
        public static final int right_tongue=0x7f020014;
        public static final int snow_ladder=0x7f020015;
        public static final int start_icon=0x7f020016;
        public static final int start_image=0x7f020017;
        public static final int steel_ladder=0x7f020018;
        public static final int transparent=0x7f020019;
        public static final int yellow_ladder=0x7f02001a;
    }
    public static final class id {
        public static final int bAbout=0x7f08000f;
        public static final int bExit=0x7f080010;
        public static final int bNewGame=0x7f08000c;
        public static final int bResume=0x7f08000d;
        public static final int bSound=0x7f08000e;
        public static final int banner_adview=0x7f08000b;
        public static final int bsoundBack=0x7f080012;
        public static final int btnAbtBack=0x7f080007;
        public static final int btnGameStatus=0x7f080004;
        public static final int btnStart=0x7f080014;
        public static final int cbSoundMute=0x7f080011;
        public static final int gvFroggy=0x7f080008;
        public static final int ivstart_icon=0x7f080013;
        public static final int textView1=0x7f080003;
        public static final int tvAbout=0x7f080006;
        public static final int tvGameStatus=0x7f080002;
        public static final int tvInstructions=0x7f080005;
        public static final int tvMessage=0x7f080009;
        public static final int tvScore=0x7f08000a;
        public static final int tvTopScore=0x7f080001;
        public static final int tvYourScore=0x7f080000;
    }
    public static final class layout {
        public static final int gameoverornextlevel=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
        public static final int options=0x7f030003;
        public static final int sound=0x7f030004;
        public static final int start=0x7f030005;
        public static final int start_game=0x7f030006;
    }
    public static final class raw {
        public static final int bg_sound=0x7f040000;
        public static final int eat=0x7f040001;
        public static final int guggled=0x7f040002;
        public static final int was=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int back=0x7f050008;
        public static final int btnGameOver=0x7f05000d;
        public static final int btnNextLevel=0x7f05000e;
        public static final int btnRestart=0x7f050012;
        public static final int difficulty_level=0x7f05000a;
        public static final int exit=0x7f050005;
        public static final int frog_desc=0x7f050007;
        public static final int gameover=0x7f05000c;
        public static final int help=0x7f05000b;
        public static final int helpContent=0x7f050003;
        public static final int instructions=0x7f050011;
        public static final int new_game=0x7f050001;
        public static final int nextlevel=0x7f05000f;
        public static final int restart=0x7f050013;
        public static final int resume=0x7f050002;
        public static final int select_level=0x7f050009;
        public static final int sound=0x7f050004;
        public static final int sound_mute=0x7f050010;
        public static final int start=0x7f050006;
    }
}
