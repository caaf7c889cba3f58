package example;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskFlowCallAndTrainTest
{
  private static final String CALLS_FLOW = "/WEB-INF/calls-flow.xml#calls-flow";
  private static final String TRAIN_FLOW = "/WEB-INF/train-flow.xml#train-flow";
  private static final String TRAIN_MODEL = "value=\"#{controllerContext.currentViewPort.taskFlowContext.trainModel}\"";

  private static Workspace _workspace() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/WEB-INF/calls-flow.xml", Workspace.flow("calls-flow", "<view id=\"c\"><page>/c.jspx</page></view>"));
    ws.write("public_html/WEB-INF/train-flow.xml", Workspace.flow("train-flow",
      "<default-activity>s1</default-activity><view id=\"s1\"><page>/stop.jspx</page></view><train/>"));
    ws.write("public_html/stop.jspx", Workspace.page(true, ""));
    ws.write("public_html/other.jspx", Workspace.page(true, ""));
    return ws;
  }

  @Test
  public void callFromAViewAddsTaskFlowCallAndNavigation() throws Exception
  {
    Workspace ws = _workspace();
    String out = ws.run("drop", "main.jspx", CALLS_FLOW);
    assertTrue(out, out.contains("1. 5.0 Task Flow Call as Button\n2. 5.0 Task Flow Call as Link \n"));
    out = ws.run("drop", "main.jspx", CALLS_FLOW, "1");
    assertTrue(out, out.contains("inserted: <af:commandButton action=\"callsflow1\" text=\"calls-flow\"/>"));
    String config = ws.read("public_html/WEB-INF/adfc-config.xml");
    assertTrue(config, config.contains("<task-flow-call id=\"callsflow1\"><task-flow-reference><id>calls-flow</id>"
                                       + "<document>/WEB-INF/calls-flow.xml</document></task-flow-reference></task-flow-call>"));
    assertTrue(config, config.contains("<control-flow-rule><from-activity-id>main</from-activity-id><control-flow-case>"
                                       + "<to-activity-id>callsflow1</to-activity-id><from-outcome>callsflow1</from-outcome>"));
    out = ws.run("drop", "main.jspx", CALLS_FLOW, "2");
    assertTrue(out, out.contains("inserted: <af:commandLink action=\"callsflow2\" text=\"calls-flow\"/>"));
    assertTrue(ws.read("public_html/WEB-INF/adfc-config.xml").contains("<task-flow-call id=\"callsflow2\">"));
  }

  @Test
  public void pageNoFlowShowsGetsGoComponents() throws Exception
  {
    Workspace ws = _workspace();
    String config = ws.read("public_html/WEB-INF/adfc-config.xml");
    String destination = "destination=\"adf.task-flow?_id=calls-flow&amp;_document=/WEB-INF/calls-flow.xml\"";
    String out = ws.run("drop", "other.jspx", CALLS_FLOW, "1");
    assertTrue(out, out.contains("inserted: <af:goButton " + destination + " text=\"calls-flow\"/>"));
    out = ws.run("drop", "other.jspx", CALLS_FLOW, "2");
    assertTrue(out, out.contains("inserted: <af:goLink " + destination));
    assertTrue(config.equals(ws.read("public_html/WEB-INF/adfc-config.xml")));
  }

  @Test
  public void trainStopOffersOnlyTrains() throws Exception
  {
    Workspace ws = _workspace();
    String out = ws.run("drop", "stop.jspx", TRAIN_FLOW);
    assertTrue(out, out.contains("1. 9.0 Train [Task Flow as Train]\n2. 9.0 Train Button Bar [Task Flow as Train]\ntech"));
    assertTrue(ws.run("drop", "stop.jspx", TRAIN_FLOW, "1").contains("inserted: <af:train " + TRAIN_MODEL + "/>"));
    assertTrue(ws.run("drop", "stop.jspx", TRAIN_FLOW, "2").contains("inserted: <af:trainButtonBar " + TRAIN_MODEL + "/>"));
  }

  @Test
  public void insertingATrainOnAStopAsksForItsModel() throws Exception
  {
    Workspace ws = _workspace();
    String out = ws.run("insert", "stop.jspx", "train");
    assertTrue(out, out.contains("dialog: Bind train\ninserted: <af:train " + TRAIN_MODEL + "/>"));

    out = ws.run("insert", "main.jspx", "trainButtonBar");
    assertFalse(out, out.contains("dialog:"));
    assertTrue(out, out.contains("inserted: <af:trainButtonBar/>"));
  }

  @Test
  public void cancelledTrainDialogInsertsNothing() throws Exception
  {
    Workspace ws = _workspace();
    String page = ws.read("public_html/stop.jspx");
    String out = ws.run("insert", "stop.jspx", "trainButtonBar", "--cancel");
    assertTrue(out, out.contains("dialog: Bind trainButtonBar\nnothing inserted"));
    assertTrue(page.equals(ws.read("public_html/stop.jspx")));
  }
}
