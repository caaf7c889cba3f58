/*
 * Supplies Japanese texts for the same thirteen audit keys as the base bundle, as a
 * ListResourceBundle.
 */
package oracle.adfdtinternal.view.rich.region.resource;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than the base bundle, so it has no static lookup
 * helpers; when it is loaded through ResourceBundle.getBundle, keys missing here fall back to the
 * base bundle as its parent.
 */
public class RegionAuditResource_ja extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        // Returns the shared contents array itself, not a copy.
        return contents;
    }

    /**
     * Key and text pairs with the same keys as the base bundle; as in the base bundle, the tip,
     * description and message of one rule share one text.
     */
    static final Object[][] contents =
    {
        {
            "region.label",
            "リージョンおよびタスク・フロー・エラーと警告"
        },
        {
            "region.tip",
            "リージョンおよびタスク・フロー・エラーと警告"
        },
        {
            "region.description",
            "リージョンまたはタスク・フローを使用したJSFページにエラーおよび警告が見つかりました。"
        },
        
        {
            "shared-datacontrol.label",
            "データ・コントロール・フレームを共有するタスク・フローのURL使用方法をチェックします。"
        },
        {
            "shared-datacontrol.tip",
            "共有データ・コントロール・スコープを持つタスク・フローがURLとして参照されていない可能性があります。"
        },
        {
            "shared-datacontrol.description",
            "共有データ・コントロール・スコープを持つタスク・フローがURLとして参照されていない可能性があります。"
        },
        {
            "shared-datacontrol.message",
            "共有データ・コントロール・スコープを持つタスク・フローがURLとして参照されていない可能性があります。"
        },
        
        {
            "single-root-in-fragment.label",
            "複数のルート・コンポーネントを含むフラグメントをチェックします。"
        },
        {
            "single-root-in-fragment.tip",
            "複数のルート・コンポーネントを含むフラグメントはリージョンに正しく表示されない場合があります。"
        },
        {
            "single-root-in-fragment.description",
            "複数のルート・コンポーネントを含むフラグメントはリージョンに正しく表示されない場合があります。"
        },
        {
            "single-root-in-fragment.message",
            "複数のルート・コンポーネントを含むフラグメントはリージョンに正しく表示されない場合があります。"
        },
        
        {
            "single-root-in-fragment-transform.label",
            "最上位コンポーネントをラップします。"
        },
        {
            "single-root-in-fragment-transform.description",
            "最上位コンポーネントをラップします。"
        }
    };
    
    //
    // constants for aliases within the bundle
    //
    public static final String REGION_LABEL = "region.label";
    /**
     * The key constants repeat the base bundle's values, so either class's constants look up the
     * same entries.
     */
    public static final String REGION_TIP = "region.tip";
    public static final String REGION_DESCRIPTION = "region.description";
    
    public static final String SHARED_DATACONTROL_LABEL = "shared-datacontrol.label";
    public static final String SHARED_DATACONTROL_TIP = "shared-datacontrol.tip";
    public static final String SHARED_DATACONTROL_DESCRIPTION = "shared-datacontrol.description";
    public static final String SHARED_DATACONTROL_MESSAGE = "shared-datacontrol.message";
    
    public static final String SINGLE_ROOT_IN_FRAGMENT_LABEL = "single-root-in-fragment.label";
    public static final String SINGLE_ROOT_IN_FRAGMENT_TIP = "single-root-in-fragment.tip";
    public static final String SINGLE_ROOT_IN_FRAGMENT_DESCRIPTION = "single-root-in-fragment.description";
    public static final String SINGLE_ROOT_IN_FRAGMENT_MESSAGE = "single-root-in-fragment.message";
    
    public static final String SINGLE_ROOT_IN_FRAGMENT_TRANSFORM_LABEL = "single-root-in-fragment-transform.label";
    public static final String SINGLE_ROOT_IN_FRAGMENT_TRANSFORM_DESCRIPTION = "single-root-in-fragment-transform.description";
    
}
