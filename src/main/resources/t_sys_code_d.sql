-- 代码码表，CSysDesc和CSysDescOA读取
create table if not exists t_sys_code_d (
	scat_id varchar(50),
	code_key varchar(50),
	code_value varchar(200)
);
