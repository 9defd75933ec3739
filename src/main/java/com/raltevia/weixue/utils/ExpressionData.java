/*
 * Holds three pages of 24 emoticon names, each with a parallel icon array; index i of a names
 * array pairs with index i of the matching images array, and FaceTextUtils builds its name-to-icon
 * map from these pairs.
 */
package com.raltevia.weixue.utils;

/**
 * 表情：三页，每页 24 个。名称形如“[微笑]”，随正文保存；图片为系统自带的图标。
 */
public class ExpressionData {

    private static final int[] IMAGES = {android.R.drawable.star_big_on, android.R.drawable.star_big_off, android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.btn_star_big_on, android.R.drawable.btn_star_big_off};

    public static final String[] expressionImageNames = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]",
            "[害羞]", "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]",
            "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]",
            "[抓狂]", "[吐]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]"};
    public static final String[] expressionImageNames1 = {
            "[饥饿]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[大兵]",
            "[奋斗]", "[咒骂]", "[疑问]", "[嘘]", "[晕]", "[折磨]",
            "[衰]", "[骷髅]", "[敲打]", "[再见]", "[擦汗]", "[抠鼻]",
            "[鼓掌]", "[糗大了]", "[坏笑]", "[左哼哼]", "[右哼哼]", "[哈欠]"};
    public static final String[] expressionImageNames2 = {
            "[鄙视]", "[委屈]", "[快哭了]", "[阴险]", "[亲亲]", "[吓]",
            "[可怜]", "[菜刀]", "[西瓜]", "[啤酒]", "[篮球]", "[乒乓]",
            "[咖啡]", "[饭]", "[猪头]", "[玫瑰]", "[凋谢]", "[示爱]",
            "[爱心]", "[心碎]", "[蛋糕]", "[闪电]", "[炸弹]", "[刀]"};

    public static final int[] expressionImages = page(0);
    public static final int[] expressionImages1 = page(1);
    public static final int[] expressionImages2 = page(2);

    private static int[] page(int page) {
        int[] images = new int[24];
        for (int i = 0; i < images.length; i++) {
            // Cycles through the six entries of IMAGES, continuing across pages: for page 1, i = 5
            // gives (24 + 5) % 6 = 5, the sixth icon. Because 24 is a multiple of 6, every page
            // gets the same sequence.
            images[i] = IMAGES[(page * 24 + i) % IMAGES.length];
        }
        return images;
    }
}
