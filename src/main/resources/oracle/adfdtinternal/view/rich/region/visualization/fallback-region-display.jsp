<%@ page contentType="text/html;charset=UTF-8"%>
<div style="border:1px solid #888888;padding:8px;">Region</div>
