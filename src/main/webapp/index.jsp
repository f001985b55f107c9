<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="com.zaldavan.dictionary.tag" prefix="dict" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Dictionary tags</title></head>
<body>
<p>NATION: <dict:select typeCode="NATION" type="CODE" selectedValue="NATION@#$02" selectName="nation"/></p>
<p>NATION@#$03: <dict:item dictionaryCode="NATION@#$03"/></p>
</body>
</html>
